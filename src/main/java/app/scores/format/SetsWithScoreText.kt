/*
 * Builds a set-based line: the full set label, a space, the finished set scores followed once by
 * the separator, and the current set score in a colour span. The current set score is formatted to
 * show which side serves, and a missing current set adds nothing.
 */
package app.scores.format

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import app.event.state.SetsWithPeriodIndex
import app.event.state.Team
import app.resources3.StringRes
import app.betting3.PeriodType
import app.sport.format.periodLabel
import app.theme.DividerColorRes

internal class SetsWithScoreText(
    private val sets: SetsWithPeriodIndex,
) : TextRenderer {

    override fun format(context: Context): CharSequence {
        val period = context.getString(StringRes.scoreSeparator)
        val finishedSetsText = sets.finishedSetScores.joinToString(postfix = period) { it.formatScore(context) }
        val color = ContextCompat.getColor(context, DividerColorRes.currentScore)
        // The serving side picks the format for the current set score: no serve marker gives the
        // plain score format, and HOME or AWAY gives the matching serving variant.
        val pointFormat = when (sets.onServe?.role) {
            null -> StringRes.scoreFormat
            Team.HOME -> StringRes.scoreFormatHomeServing
            Team.AWAY -> StringRes.scoreFormatAwayServing
        }
        val setText = sets.currentSet?.formatWithResId(context, pointFormat).orEmpty()
        return buildSpannedString {
            append(PeriodType.SET.periodLabel(context, sets.periodIndex))
            append(' ')
            append(finishedSetsText)
            color(color) {
                append(setText)
            }
        }
    }

}
