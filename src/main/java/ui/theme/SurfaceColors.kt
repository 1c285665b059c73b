package ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Twelve required colors; data class equality compares every field, so matching palettes are
 * equal.
 */
data class SurfaceColors(
    val surface1: Color,
    val surface2: Color,
    val surface3: Color,
    val modal: Color,
    val interaction: Color,
    val action: Color,
    val actionHoverPressed: Color,
    val inverse: Color,
    val inverseHoverPressed: Color,
    val tooltip: Color,
    val brandHeader: Color,
    val disabled: Color
) {
    // The names the screens read the first two surfaces by.
    val primary: Color get() = surface1
    val surface: Color get() = surface1
    val secondary: Color get() = surface2
    // A dialog's background is the modal surface.
    val background: Color get() = modal
}
