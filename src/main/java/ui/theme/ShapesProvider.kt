/*
 * Builds the single ThemeShapes set that ThemeContent provides and ThemeComposables uses as its
 * default, taking every corner radius from AppInstance.
 */
package ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape

object ShapesProvider {

    val defaultShapes = ThemeShapes(
        normal = RoundedCornerShape(AppInstance.normalCornerRadius),
        chip = RoundedCornerShape(AppInstance.chipCornerRadius),
        // Only the top corners are rounded
        bottomSheet = RoundedCornerShape(
            topStart = AppInstance.bottomSheetCornerRadius,
            topEnd = AppInstance.bottomSheetCornerRadius,
        )
    )

}
