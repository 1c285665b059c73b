// Stand-in for the biometry part of the PIN/biometric SDK the app names io.getlime.security.privevik
// (not served here; the code names it under the package "biometry"), written from the app's callers
// (app.auth.PriveVikService, DeviceBiometryStatus). This machine has no
// biometry: it is never available and its type code is 0.
package biometry

import android.content.Context
import exception.AuthException

class BiometricKeyData(private val key: ByteArray) {
    fun keyBytes(): ByteArray = key
}

interface BiometricKeyCallback {
    fun onKeyReceived(biometricKeyData: BiometricKeyData)

    fun onError(error: AuthException)

    fun onCancel(userCancel: Boolean)
}

interface BiometryCallback {
    fun onSuccess()

    fun onError(error: AuthException)
}

object BiometryUtils {
    @JvmStatic
    fun isBiometryAvailable(context: Context): Boolean = false

    /** 0 for none; 1 generic, 2 fingerprint, 3 face, 4 iris. */
    @JvmStatic
    fun getBiometryType(context: Context): Int = 0
}
