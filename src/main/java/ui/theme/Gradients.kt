package ui.theme

import androidx.compose.ui.graphics.Brush

/**
 * Holds a Brush rather than a Color, so it can paint gradients.
 */
data class Gradients(val action: Brush) {
    // A selected outcome is painted with the action gradient.
    val selected: Brush get() = action
}
