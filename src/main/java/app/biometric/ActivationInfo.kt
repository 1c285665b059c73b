package app.biometric

/**
 * The PIN activation's state as the SDK reports it: failed attempts so far, the attempts allowed,
 * and the activation state code.
 */
data class ActivationInfo(
    val failCount: Int,
    val maxFailCount: Int,
    val activationState: Int,
)
