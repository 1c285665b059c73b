/*
 * Reports whether biometry is usable and which biometric type applies.
 */
package app.auth

import app.biometric.BiometricType

interface BiometryStatusProvider {

    fun isAvailable(): Boolean

    fun getBiometryType(): BiometricType
}
