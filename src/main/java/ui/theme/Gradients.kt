package ui.theme

import androidx.compose.ui.graphics.Brush

/**
 * Holds a Brush rather than a Color, so it can paint gradients.
 */
data class Gradients(val action: Brush)
