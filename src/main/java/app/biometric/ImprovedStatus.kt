/*
 * Immutable value pairing a remaining attempt count with an integer activation state.
 */
package app.biometric

data class ImprovedStatus(val remainingAttempts: Int, val activationState: Int)
