/*
 * Pairs the regular and medium text styles a badge reads.
 */
package ui.theme

import androidx.compose.ui.text.TextStyle

data class Badge(
    val regular: TextStyle,
    val medium: TextStyle
)
