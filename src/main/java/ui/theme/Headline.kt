/*
 * Bundles headline text styles; only the medium one is readable outside.
 */
package ui.theme

import androidx.compose.ui.text.TextStyle

data class Headline(
    private val regular: TextStyle,
    val medium: TextStyle
)
