/*
 * A contract exposing visibility as observable LiveData, plus a way to dismiss.
 */
package ui.visibility

import androidx.lifecycle.LiveData

interface VisibilityState {
    fun observeVisible(): LiveData<Boolean>
    fun dismiss()
}
