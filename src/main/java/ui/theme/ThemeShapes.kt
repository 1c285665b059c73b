package ui.theme

import i0.E1_2

/**
 * Centralized shape definitions
 */
data class ThemeShapes(
    val normal: E1_2,
    val chip: E1_2,
    val bottomSheet: E1_2
)
