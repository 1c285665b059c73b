/*
 * Pairs the hero and heroS text styles as one value.
 */
package ui.theme

import androidx.compose.ui.text.TextStyle

data class Hero(
    val hero: TextStyle,
    val heroS: TextStyle
)
