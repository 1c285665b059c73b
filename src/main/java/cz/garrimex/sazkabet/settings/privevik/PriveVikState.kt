package cz.garrimex.sazkabet.settings.privevik

data class PriveVikState(
    val enabled: Boolean,
    val biometry: EnableBiometry? = null,
    val openOnStartup: EnableBiometryToggle? = null
) {
    // Mirrors enabled; not part of equality
    val canRemoveActivation: Boolean = enabled
}
