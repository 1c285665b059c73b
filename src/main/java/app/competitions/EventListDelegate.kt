package app.competitions

import app.viewstate.retry.RetryViewState

/**
 * An event list shown inside another screen, whose load state that screen combines with its own.
 */
interface EventListDelegate {
    fun getDisplayState(): RetryViewState
}
