/*
 * Closed set of loading states for a screen. Fail and both PopupError variants carry a throwable,
 * while Empty, Progress and Content carry nothing.
 */
package app.viewstate.retry

sealed interface ContentState {

    data object Empty : ContentState

    data object Progress : ContentState

    data class Fail(val throwable: Throwable) : ContentState

    data object Content : ContentState

    data class ProgressWithPopupError(val throwable: Throwable) : ContentState

    data class ContentWithPopupError(val throwable: Throwable) : ContentState
}
