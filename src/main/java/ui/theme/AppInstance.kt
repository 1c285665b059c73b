package ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The corner radii of the app's shapes, read by ShapesProvider.
 */
object AppInstance {
    val normalCornerRadius: Dp = 8.dp
    val chipCornerRadius: Dp = 16.dp
    val bottomSheetCornerRadius: Dp = 16.dp
}
