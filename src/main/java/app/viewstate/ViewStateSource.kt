/*
 * Contract combining a reload action with loading and error LiveData streams.
 */
package app.viewstate

import androidx.lifecycle.LiveData

interface ViewStateSource {
    fun reload()
    val loading: LiveData<Boolean>
    val error: LiveData<Throwable?>
}
