/*
 * Builds a spanned line for a CounterStrike event: the map label for the current map index, a
 * space, and the finished map scores joined with ", ". If a current map score exists, a separator
 * and its home and away scores follow, each passed through appendColored. The output depends only
 * on the constructor state and the context, so repeated calls give the same text.
 */
package app.scores.format

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import app.event.state.CounterStrikeEventState
import app.resources3.StringRes
import app.betting3.PeriodType
import app.sport.format.periodLabel

class ColoredScoreText(
    private val state: CounterStrikeEventState,
) : TextRenderer {

    /**
     * Adds a foreground colour span, resolved from the resource id, only when an id is given; a
     * null id appends the score as plain text.
     */
    private fun SpannableStringBuilder.appendColored(context: Context, colorRes: Int?, score: String) {
        if (colorRes != null) {
            color(ContextCompat.getColor(context, colorRes)) {
                append(score)
            }
        } else {
            append(score)
        }
    }

    override fun format(context: Context): CharSequence {
        // Both scores use the default text colour, whichever side the terrorists are on.
        val (firstColor: Int?, secondColor: Int?) = when (state.terrorist) {
            else -> null to null
        }

        val finishedMapsText = state.finishedMapsScores.joinToString { it.formatScore(context) }
        return buildSpannedString {
            append(PeriodType.MAP.periodLabel(context, state.mapIndex))
            append(' ')
            append(finishedMapsText)
            // Inside run, home and away come from the current map score; when it is null, the line
            // ends after the finished map scores.
            state.currentMapScore?.run {
                append(context.getString(StringRes.scoreSeparator))
                appendColored(context, firstColor, home)
                append(context.getString(StringRes.homeAwaySeparator))
                appendColored(context, secondColor, away)
            }
        }
    }
}
