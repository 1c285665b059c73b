/*
 * Models the three screen states that the view model emits and StateContainer renders: loading, a
 * failure carrying its throwable, and loaded content.
 */
package cz.garrimex.sazkabet.user.panicbutton.permanentlyexcluded

import app.lockout.PermanentlyExcluded

sealed interface PermanentlyExcludedState {
    data object Progress : PermanentlyExcludedState
    data class Error(val throwable: Throwable) : PermanentlyExcludedState
    data class Content(val permanentlyExcluded: PermanentlyExcluded) : PermanentlyExcludedState
}
