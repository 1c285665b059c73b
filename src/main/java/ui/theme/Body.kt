package ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * Nine styles share one type, so named arguments stop swapped values from compiling silently.
 */
data class Body(
    val regularL: TextStyle,
    val mediumL: TextStyle,
    val regularM: TextStyle,
    val mediumM: TextStyle,
    val regularS: TextStyle,
    val mediumS: TextStyle,
    val regularSParagraph: TextStyle,
    val regularXS: TextStyle,
    val mediumXS: TextStyle
) {
    // The names the outcome odds read their styles by.
    val emphasized: TextStyle get() = mediumM
    val bold: TextStyle get() = mediumL
    // The style a plain body text reads.
    val textStyle: TextStyle get() = regularM
    val medium: TextStyle get() = mediumM
}
