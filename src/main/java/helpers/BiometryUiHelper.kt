package helpers

import android.content.Context
import app.biometric.BiometricType
import app.user3.StringRes

/**
 * The name, icon and button label of the device's biometry, for the PIN and biometry screens.
 * NONE reads as fingerprint, as the screens treat it.
 */
object BiometryUiHelper {

    fun getName(type: BiometricType, context: Context): String = context.getString(
        when (type) {
            BiometricType.GENERIC -> StringRes.biometryGeneric
            BiometricType.NONE, BiometricType.FINGERPRINT -> StringRes.biometryFingerprint
            BiometricType.FACE, BiometricType.IRIS -> StringRes.biometryFace
        }
    )

    fun getPromptName(type: BiometricType, context: Context): String = getName(type, context)

    fun getButtonLabel(type: BiometricType, context: Context): String = getName(type, context)

    fun getIconRes(type: BiometricType): Int = when (type) {
        BiometricType.FACE, BiometricType.IRIS -> cz.garrimex.sazkabet.R.drawable.ic_biometry_face
        else -> cz.garrimex.sazkabet.R.drawable.ic_biometry_fingerprint
    }
}
