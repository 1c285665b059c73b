/*
 * Holds whether biometry is on and which biometric type applies.
 */
package cz.garrimex.sazkabet.settings.privevik

import app.biometric.BiometricType

data class EnableBiometry(
    val enabled: Boolean,
    val biometryType: BiometricType
)
