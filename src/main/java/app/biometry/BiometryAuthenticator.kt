/*
 * Declares a biometric login component that, beyond the LoginTracker events, reports errors,
 * session resets, location denials and registration needs, and accepts the authenticated key.
 */
package app.biometry

import androidx.lifecycle.LiveData
import app.auth.util.LoginTracker
import cz.garrimex.sazkabet.user.registration.RegistrationPayload
import ui.event.Event

interface BiometryAuthenticator : LoginTracker {
    val errorEvents: LiveData<Event<Throwable>>
    val resetEvents: LiveData<Event<Unit>>
    val deniedEvents: LiveData<Event<Unit>>
    val registrationEvents: LiveData<Event<RegistrationPayload>>
    fun onAuthenticated(key: ByteArray)
}
