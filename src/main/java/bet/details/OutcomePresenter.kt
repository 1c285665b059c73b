/*
 * Turns one outcome of a bet's details into the texts and status icon its row shows, reading the
 * context's resources on each call.
 */
package bet.details

import android.content.Context
import android.graphics.drawable.Drawable
import app.bet2.OutcomeLabel
import betting.BetResult
import betting.ScoreType
import dates.RelativeDateFormatter
import androidx.core.content.ContextCompat
import money.format.roundDownToScale
import app.jalvedor.data.BettingMessages
import app.jalvedor.data.Drawables

class OutcomePresenter(private val outcome: BetDetailsOutcome) {

    fun getDescription(context: Context): String {
        val createDate = RelativeDateFormatter(outcome.startTime).formatLabel(context)
        // With a score tag, the description is the date and the score joined by the dateWithScore
        // string; without one, it is the date alone.
        return findScoreText(context)?.let {
            context.getString(BettingMessages.dateWithScore, createDate, it)
        } ?: createDate
    }

    fun getStatusIcon(context: Context): Drawable? {
        val icon = when (outcome.outcomeStatus) {
            BetResult.WIN -> Drawables.statusWin
            BetResult.LOSE -> Drawables.statusLose
            BetResult.VOID -> Drawables.statusVoid
            // A cancelled outcome shares the void icon.
            BetResult.CANCELLED -> Drawables.statusVoid
            BetResult.UNKNOWN -> Drawables.statusUnknown
        }
        return ContextCompat.getDrawable(context, icon)
    }

    fun getOutcomeLabel(context: Context): String {
        val label = OutcomeLabel(outcome.marketName, outcome.outcomeName, outcome.handicapLow, outcome.handicapHigh)
        return label.format(context)
    }

    fun getEventName() = outcome.eventName

    /**
     * toPlainString prints the odds without exponent notation, so a large value never shows as
     * 1E+3.
     */
    fun getOddsText() = outcome.odds.roundDownToScale().toPlainString()

    private fun findScoreText(context: Context): String? {
        // Only the first SCORE tag is used; the result is null when there is none.
        return outcome.tags.firstOrNull { it.type == ScoreType.SCORE }?.let {
            context.getString(BettingMessages.scoreFormat, it.value)
        }
    }
}
