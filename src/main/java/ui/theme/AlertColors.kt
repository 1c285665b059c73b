/*
 * Groups an alert's surface, border and error colours as one immutable value.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

data class AlertColors(
    val surface: Color,
    val surfaceInfo: Color,
    val border: Color,
    val surfaceError: Color,
    val textError: Color,
    val iconError: Color
)
