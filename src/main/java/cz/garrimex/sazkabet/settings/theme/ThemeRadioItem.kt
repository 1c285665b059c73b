/*
 * Pairs a theme mode with whether its radio button is shown selected.
 */
package cz.garrimex.sazkabet.settings.theme

data class ThemeRadioItem(val theme: ThemeMode, val checked: Boolean)
