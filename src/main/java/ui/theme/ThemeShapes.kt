package ui.theme

import androidx.compose.ui.graphics.Shape

/**
 * Centralized shape definitions
 */
data class ThemeShapes(
    val normal: Shape,
    val chip: Shape,
    val bottomSheet: Shape
) {
    // Dialogs take the normal shape.
    val dialog: Shape get() = normal
    val medium: Shape get() = normal
}
