package ui.theme

import androidx.compose.runtime.Composable
import O.N0_2
import O.y_2

object ThemeComposables {
    private val colorsLocal: N0_2<ThemeColors> = y_2.f { defaultColors() }

    private val typographyLocal: N0_2<Typography> = y_2.f { defaultTypography() }

    private val shapesLocal: N0_2<ThemeShapes> = y_2.f { defaultShapes() }

    val localColors: N0_2<ThemeColors> get() = colorsLocal

    val localShapes: N0_2<ThemeShapes> get() = shapesLocal

    val localTypography: N0_2<Typography> get() = typographyLocal

    /**
     * The fallback is always the light scheme, whatever the system's dark setting.
     */
    private fun defaultColors(): ThemeColors = ColorPalette.lightColors

    private fun defaultShapes(): ThemeShapes = ShapesProvider.defaultShapes

    private fun defaultTypography(): Typography = JsonTypes.defaultTypography

    @Composable
    fun ThemeContent(
        darkTheme: Boolean = x.o_2.a(),
        content: @Composable () -> Unit
    ) {
        // Only colors switch with darkTheme. Typography and shapes stay the same in both modes.
        val colors =
            if (darkTheme) ColorPalette.darkColors else ColorPalette.lightColors

        y_2.b(
            colorsLocal.d(colors),
            typographyLocal.d(JsonTypes.defaultTypography),
            shapesLocal.d(ShapesProvider.defaultShapes),
            content = content
        )
    }
}
