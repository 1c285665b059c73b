/*
 * Holds four paragraph body text styles in regular and medium weights.
 */
package ui.theme

import androidx.compose.ui.text.TextStyle

data class Paragraph(
    val bodyLRegular: TextStyle,
    val bodyLMedium: TextStyle,
    val bodyMRegular: TextStyle,
    val bodySRegular: TextStyle
)
