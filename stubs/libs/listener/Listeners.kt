// Stand-in for the listener types of the PIN/biometric SDK the app names io.getlime.security.privevik
// (not served here; the code names these under the package "listener"), written from the app's
// caller (app.auth.PriveVikService).
package listener

import io.getlime.security.privevik.core.ActivationStatus

/** The outcome of creating an activation. */
class ActivationResult(val activationId: String)

interface ActivationListener {
    fun onSuccess(response: ActivationResult)

    fun onFailure(t: Throwable)
}

interface ActivationStatusListener {
    fun onStatus(activationStatus: ActivationStatus)

    fun onFailure(t: Throwable)
}

interface CompletionListener {
    fun onSuccess()

    fun onFailure(t: Throwable)
}
