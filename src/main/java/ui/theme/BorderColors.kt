package ui.theme

import androidx.compose.ui.graphics.Color

/**
 * All five colors share one type, so swapped positional arguments still compile.
 */
data class BorderColors(
    val border: Color,
    val action: Color,
    val actionHoverPressed: Color,
    val inverse: Color,
    val disabled: Color
) {
    val primary: Color get() = border
    // A selected toggle's border takes the action colour, an unselected one the plain border.
    val selected: Color get() = action
    val unselected: Color get() = border
}
