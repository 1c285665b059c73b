package ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Every color is required with no default; copy() can override single fields.
 */
data class SelectionColors(
    val surface: Color,
    val surfaceOnAction: Color,
    val border: Color,
    val textPrimary: Color,
    val textPrimaryOnActive: Color,
    val icon: Color,
    val iconOnActive: Color
) {
    // The names the outcome buttons and cards read these colours by.
    val background: Color get() = surface
    val content: Color get() = textPrimary
    val selectedContent: Color get() = textPrimaryOnActive
}
