/*
 * Holds toggle surface and button colours for idle, active and hover states.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

data class ToggleColors(
    val surface: Color,
    val surfaceActive: Color,
    val button: Color,
    val buttonHover: Color,
    val buttonActive: Color,
    val buttonActiveHover: Color
)
