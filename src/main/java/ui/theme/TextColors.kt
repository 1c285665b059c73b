/*
 * Holds the text colour slots, each action variant paired with its hover-or-pressed colour, as one
 * immutable value.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

data class TextColors(
    val inverse: Color,
    val heading: Color,
    val bodyPrimary: Color,
    val bodySecondary: Color,
    val bodyTertiary: Color,
    val action: Color,
    val actionHoverPressed: Color,
    val actionV2: Color,
    val actionV2HoverPressed: Color,
    val onAction: Color,
    val actionV3: Color,
    val actionV3HoverPressed: Color,
    val disabled: Color
) {
    // The names the screens read the body text colours by.
    val primary: Color get() = bodyPrimary
    /**
     * Getters, not stored fields, so a copy() changing bodySecondary changes this too.
     */
    val secondary: Color get() = bodySecondary
}
