/*
 * Contract for anything that exposes a LiveData loading flag to observers.
 */
package app.viewstate

import androidx.lifecycle.LiveData

interface LoadingSource {
    val loading: LiveData<Boolean>
}
