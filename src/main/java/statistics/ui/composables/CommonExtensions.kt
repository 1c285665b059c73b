/*
 * Maps statistics-layer enums to Compose values: chart colours to palette colours, court surfaces
 * to localized strings, and alignment enums to Compose alignment types. Each mapping is an
 * exhaustive when with no else branch, so adding an enum constant will not compile until a mapping
 * is added here.
 */
package statistics.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.resources2.StringResources
import app.stats.ChartColor
import app.stats.HorizontalAlignment as TextAlignment
import app.stats.VerticalAlignment
import velderio.codes.CourtSurface
import ui.theme.ColorPalette

/**
 * A pure lookup with no composition needed. COLOR_WINS and COLOR_LOSES get their own tones,
 * separate from the three numbered series colours.
 */
internal fun toColor(color: ChartColor): Color {
    return when (color) {
        ChartColor.COLOR_1 -> ColorPalette.colorTone43
        ChartColor.COLOR_2 -> ColorPalette.colorTone44
        ChartColor.COLOR_3 -> ColorPalette.colorTone45
        ChartColor.COLOR_WINS -> ColorPalette.colorTone42
        ChartColor.COLOR_LOSES -> ColorPalette.colorTone38
    }
}

/**
 * Must be called from a composable, because stringResource reads the current resources.
 */
@Composable
internal fun CourtSurface.localized(): String {
    return stringResource(
        id = when (this) {
            CourtSurface.HARD -> StringResources.surfaceHard
            CourtSurface.GRASS -> StringResources.surfaceGrass
            CourtSurface.CLAY -> StringResources.surfaceClay
        },
    )
}

/**
 * TextAlignment is an import alias for app.stats.HorizontalAlignment.
 */
internal fun TextAlignment.toTextAlign(): TextAlign {
    return when (this) {
        TextAlignment.LEFT -> TextAlign.Left
        TextAlignment.CENTER -> TextAlign.Center
        TextAlignment.RIGHT -> TextAlign.Right
    }
}

/**
 * Only top and centred alignment exist in the source enum, so no bottom alignment can be produced.
 */
internal fun VerticalAlignment.toVerticalAlignment(): Alignment.Vertical {
    return when (this) {
        VerticalAlignment.TOP -> Alignment.Top
        VerticalAlignment.CENTER_VERTICALLY -> Alignment.CenterVertically
    }
}
