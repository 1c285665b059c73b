/*
 * Holds three graph colors; the private first one still counts in equality.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

data class GraphColors(
    private val graph1: Color,
    val graph2: Color,
    val graph3: Color
)
