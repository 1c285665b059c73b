package app.biometry

import androidx.lifecycle.F_2
import app.auth.util.LoginTracker
import cz.garrimex.sazkabet.user.registration.RegistrationPayload
import ui.event.Event

interface BiometryAuthenticator : LoginTracker {
    val errorEvents: F_2<Event<Throwable>>
    val resetEvents: F_2<Event<Unit>>
    val deniedEvents: F_2<Event<Unit>>
    val registrationEvents: F_2<Event<RegistrationPayload>>
    /**
     * Starts a biometric login with this key; the result is reported only through the event
     * streams above.
     */
    fun onAuthenticated(key: ByteArray)
}
