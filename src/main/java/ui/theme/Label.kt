package ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * Wraps a single style, so copy(medium = ...) replaces everything here.
 */
data class Label(val medium: TextStyle) {
    // The style a plain label or caption reads.
    val textStyle: TextStyle get() = medium
}
