/*
 * Three-way classification of a PIN as strong, weak or wrong.
 */
package app.biometric

enum class PinStrength {
    STRONG_PIN,
    WEAK_PIN,
    WRONG_PIN
}
