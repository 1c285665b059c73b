// Stand-in for the biometry part of the PIN/biometric SDK the app names io.getlime.security.privevik
// (not served here; the code names it under the package "biometry"), written from the app's callers
// (app.auth.PriveVikService, DeviceBiometryStatus). Biometry is available where the device's
// BiometricManager allows strong biometrics; its kind follows the device's features.
package biometry

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.os.Build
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
    fun isBiometryAvailable(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            context.getSystemService(BiometricManager::class.java)
                ?.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS

    /** 0 for none; 1 generic, 2 fingerprint, 3 face, 4 iris. */
    @JvmStatic
    fun getBiometryType(context: Context): Int {
        if (!isBiometryAvailable(context)) return 0
        val features = context.packageManager
        return when {
            features.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) -> 2
            features.hasSystemFeature(PackageManager.FEATURE_FACE) -> 3
            features.hasSystemFeature(PackageManager.FEATURE_IRIS) -> 4
            else -> 1
        }
    }
}
