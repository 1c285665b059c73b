/*
 * Holds icon colors by role; private hover, pressed and brand entries still count in equals and
 * copy.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

data class IconColors(
    val action: Color,
    private val actionHoverPressed: Color,
    val actionV2: Color,
    private val actionV2HoverPressed: Color,
    val onAction: Color,
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    private val neutralHoverPressed: Color,
    val disabled: Color,
    private val brand: Color
) {
    /**
     * Inactive icons reuse the disabled color, so changing disabled changes both.
     */
    val inactive: Color get() = disabled
}
