package ui.theme

import I.g_2

object ShapesProvider {

    /**
     * Corner sizes all come from AppInstance, so these shapes follow its radius values.
     */
    val defaultShapes = ThemeShapes(
        normal = g_2.c(AppInstance.normalCornerRadius),
        chip = g_2.c(AppInstance.chipCornerRadius),
        // Only the top corners are rounded
        bottomSheet = g_2.e(
            AppInstance.bottomSheetCornerRadius,
            AppInstance.bottomSheetCornerRadius,
            0.0f,
            0.0f,
            12,
            null
        )
    )

}
