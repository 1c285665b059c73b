/*
 * Holds five menu text styles; only regularM is readable outside the class.
 */
package ui.theme

import androidx.compose.ui.text.TextStyle

data class Menu(
    private val mediumL: TextStyle,
    private val regularL: TextStyle,
    private val mediumM: TextStyle,
    val regularM: TextStyle,
    private val mediumS: TextStyle
)
