/*
 * Implements BiometryStatusProvider by querying BiometryUtils with the stored context on every
 * call, with no caching.
 */
package app.auth

import android.content.Context
import app.biometric.BiometricType
import biometry.BiometryUtils

class DeviceBiometryStatus(private val context: Context) : BiometryStatusProvider {

    override fun isAvailable(): Boolean {
        return BiometryUtils.isBiometryAvailable(context)
    }

    override fun getBiometryType(): BiometricType {
        // Integer codes 1 to 4 map to the four named types; any other value, including 0 or a
        // negative one, yields NONE.
        return when (BiometryUtils.getBiometryType(context)) {
            1 -> BiometricType.GENERIC
            2 -> BiometricType.FINGERPRINT
            3 -> BiometricType.FACE
            4 -> BiometricType.IRIS
            else -> BiometricType.NONE
        }
    }
}
