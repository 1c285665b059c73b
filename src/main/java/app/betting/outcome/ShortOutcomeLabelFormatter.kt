/*
 * Builds compact, localized outcome labels chosen by the outcome's cell subtype. Fixed results map
 * straight to string resources, and high and low bets insert the lower handicap bound. Handicap
 * bets go through a helper that inserts a formatted handicap range. Any other subtype falls back
 * to the plain name formatter.
 */
package app.betting.outcome

import android.content.Context
import androidx.annotation.StringRes
import app.betting.outcome2.Outcome
import app.betting3.CellType
import resources.EventTypes

class ShortOutcomeLabelFormatter : OutcomeLabelFormatter {
    /**
     * Builds the handicap text with formatHandicapRange and fills it into the given resource. With
     * low -1 and high -1.5 the range resource shows both bounds. With low 1.5 and high 1.5, or
     * with no high bound, only the low value 1.5 is used.
     */
    private fun formatWithHandicap(
        context: Context,
        outcome: Outcome,
        @StringRes stringRes: Int,
    ): String {
        val handicap =
            formatHandicapRange(
                context,
                outcome.handicapLow,
                outcome.handicapHigh,
            )

        return context.getString(stringRes, handicap)
    }

    override fun format(
        outcome: Outcome,
        context: Context,
    ): String {
        return when (outcome.subType) {
            CellType.HOME -> context.getString(EventTypes.outcomeHome)
            CellType.AWAY -> context.getString(EventTypes.outcomeAway)
            CellType.DRAW -> context.getString(EventTypes.outcomeDraw)
            CellType.HOME_AWAY -> context.getString(EventTypes.outcomeHomeAway)
            CellType.HOME_DRAW -> context.getString(EventTypes.outcomeHomeDraw)
            CellType.DRAW_AWAY -> context.getString(EventTypes.outcomeDrawAway)
            // High and low labels pass only handicapLow, never the range, even when handicapHigh
            // differs.
            CellType.HIGH -> context.getString(EventTypes.outcomeHigh, outcome.handicapLow)
            CellType.LOW -> context.getString(EventTypes.outcomeLow, outcome.handicapLow)
            CellType.HANDICAP_HOME -> formatWithHandicap(context, outcome, EventTypes.outcomeHandicapHome)
            CellType.HANDICAP_AWAY -> formatWithHandicap(context, outcome, EventTypes.outcomeHandicapAway)
            CellType.HANDICAP_TIE -> formatWithHandicap(context, outcome, EventTypes.outcomeHandicapTie)
            else -> PlainOutcomeFormatter().format(outcome, context)
        }
    }
}
