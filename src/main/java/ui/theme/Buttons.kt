/*
 * Holds button text styles; private ones still count in equality and copy.
 */
package ui.theme

import androidx.compose.ui.text.TextStyle

data class Buttons(
    val mediumM: TextStyle,
    private val regularM: TextStyle,
    val mediumS: TextStyle,
    private val mediumXS: TextStyle
)
