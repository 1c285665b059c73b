package ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * Holds a single style; equality delegates to TextStyle's equals, not to identity.
 */
data class Title(
    val medium: TextStyle
) {
    // The style a plain title reads.
    val textStyle: TextStyle get() = medium
}
