/*
 * Exposes one-shot login success and failure events, each carrying the login method used.
 */
package app.auth.util

import androidx.lifecycle.LiveData
import app.analytics3.LoginMethod
import ui.event.Event

interface LoginTracker {
    val loginSuccessEvents: LiveData<Event<LoginMethod>>
    val loginFailureEvents: LiveData<Event<LoginMethod>>
}
