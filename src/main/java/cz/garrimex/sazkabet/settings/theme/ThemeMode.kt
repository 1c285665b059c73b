package cz.garrimex.sazkabet.settings.theme

/**
 * The app's colour theme: the system's choice, light or dark.
 */
enum class ThemeMode {
    FOLLOW_SYSTEM,
    LIGHT,
    DARK,
}
