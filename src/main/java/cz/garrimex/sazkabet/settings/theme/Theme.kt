/*
 * Holds the three theme options: follow the system, light, or dark.
 */
package cz.garrimex.sazkabet.settings.theme

enum class Theme {

    FOLLOW_SYSTEM, LIGHT, DARK

}
