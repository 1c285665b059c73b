/*
 * Composable getters that return the colors, shapes and typography provided by the nearest
 * ThemeContent, or each local's default.
 */
package ui.theme

import androidx.compose.runtime.Composable

object AppTheme {

    val colors: ThemeColors
        @Composable get() = ThemeComposables.localColors.current

    val shapes: ThemeShapes
        @Composable get() = ThemeComposables.localShapes.current

    val typography: Typography
        @Composable get() = ThemeComposables.localTypography.current
}
