package ui.visibility

import androidx.lifecycle.F_2

/**
 * Pairs a stream of visibility values with an action to dismiss.
 */
interface VisibilityState {
    fun observeVisible(): F_2<Boolean>
    fun dismiss()
}
