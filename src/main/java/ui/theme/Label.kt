package ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * Wraps a single style, so copy(medium = ...) replaces everything here.
 */
data class Label(val medium: TextStyle)
