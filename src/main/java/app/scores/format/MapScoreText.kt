/*
 * Renders a Valorant event as the full map label for the current map index, a space, and every map
 * score joined with ", " through formatScore. Unlike the CounterStrike text, it adds no
 * current-map score or colour.
 */
package app.scores.format

import android.content.Context
import androidx.core.text.buildSpannedString
import app.event.state.ValorantEventState
import app.betting3.PeriodType
import app.sport.format.periodLabel

internal class MapScoreText(
    private val state: ValorantEventState,
) : TextRenderer {

    override fun format(context: Context): CharSequence {
        val finishedMapsText = state.mapScores.joinToString { it.formatScore(context) }
        return buildSpannedString {
            append(PeriodType.MAP.periodLabel(context, state.mapIndex))
            append(' ')
            append(finishedMapsText)
        }
    }

}
