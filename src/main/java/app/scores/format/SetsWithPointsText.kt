/*
 * Builds a tennis line: the full set label, a space, the finished set scores, then the current set
 * and game scores in one colour span. The game score format shows which side serves. Missing
 * current set or game scores add nothing.
 */
package app.scores.format

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import app.event.state.TennisEventState
import app.event.state.Team
import app.resources3.StringRes
import app.betting3.PeriodType
import app.sport.format.periodLabel
import app.theme.DividerColorRes

internal class SetsWithPointsText(
    private val sets: TennisEventState
) : TextRenderer {

    override fun format(context: Context): CharSequence {
        val period = context.getString(StringRes.scoreSeparator)
        // The colour is resolved once and applies to both the current set and game text.
        val color = ContextCompat.getColor(context, DividerColorRes.currentScore)
        val finishedSetsText = sets.finishedSetScores
            .joinToString(postfix = period) { it.formatScore(context) }
        val setText = sets.currentSetScore?.formatScore(context).orEmpty()
        val gameText = sets.currentGameScore?.formatWithResId(
            context = context,
            formatResId = when (sets.onServe?.role) {
                null -> StringRes.gameScoreFormat
                Team.HOME -> StringRes.gameScoreFormatHomeServing
                Team.AWAY -> StringRes.gameScoreFormatAwayServing
            }
        ).orEmpty()
        return buildSpannedString {
            append(PeriodType.SET.periodLabel(context, sets.periodIndex))
            append(' ')
            append(finishedSetsText)
            // Set and game text are appended with nothing between them, so any spacing must come
            // from the format strings.
            color(color) {
                append(setText)
                append(gameText)
            }
        }
    }

}
