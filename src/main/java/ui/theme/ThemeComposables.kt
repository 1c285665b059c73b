/*
 * Holds the composition locals for colors, shapes and typography and provides them to a composable
 * subtree through ThemeContent, which picks the dark or light scheme. Where no ThemeContent sits
 * above a reader, each local falls back to its factory, so colors default to the light scheme
 * whatever the system setting is.
 */
package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object ThemeComposables {
    /**
     * staticCompositionLocalOf does not track individual reads, so providing a different scheme
     * recomposes the whole content subtree rather than only the readers.
     */
    private val colorsLocal: ProvidableCompositionLocal<ThemeColors> = staticCompositionLocalOf { defaultColors() }

    private val typographyLocal: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { defaultTypography() }

    private val shapesLocal: ProvidableCompositionLocal<ThemeShapes> = staticCompositionLocalOf { defaultShapes() }

    val localColors: ProvidableCompositionLocal<ThemeColors> get() = colorsLocal

    val localShapes: ProvidableCompositionLocal<ThemeShapes> get() = shapesLocal

    val localTypography: ProvidableCompositionLocal<Typography> get() = typographyLocal

    private fun defaultColors(): ThemeColors = ColorPalette.lightColors

    private fun defaultShapes(): ThemeShapes = ShapesProvider.defaultShapes

    private fun defaultTypography(): Typography = JsonTypes.defaultTypography

    @Composable
    fun ThemeContent(
        darkTheme: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit
    ) {
        // Only the colors depend on darkTheme; typography and shapes are the same in both modes.
        val colors =
            if (darkTheme) ColorPalette.darkColors else ColorPalette.lightColors

        CompositionLocalProvider(
            colorsLocal provides colors,
            typographyLocal provides JsonTypes.defaultTypography,
            shapesLocal provides ShapesProvider.defaultShapes,
            content = content
        )
    }
}
