/*
 * Bundles an error text, brand text and success surface colour.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

data class TempColors(
    val textError: Color,
    val textBrand: Color,
    val surfaceSuccess: Color
)
