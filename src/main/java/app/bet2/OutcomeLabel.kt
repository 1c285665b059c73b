/*
 * Builds an outcome label from the market and outcome names, choosing the message according to the
 * handicap values.
 */
package app.bet2

import android.content.Context
import app.jalvedor.data.BettingMessages

class OutcomeLabel(
    private val marketName: String,
    private val outcomeName: String,
    private val handicapLow: String?,
    private val handicapHigh: String?
) {
    /**
     * A missing low or high handicap gives the plain label. Equal handicaps print one value, and
     * different ones print both as a range.
     */
    fun format(context: Context): String = when {
        handicapLow == null -> context.getString(
            BettingMessages.outcome_no_handicap,
            marketName, outcomeName
        )
        handicapHigh == null -> context.getString(
            BettingMessages.outcome_no_handicap,
            marketName, outcomeName
        )
        handicapLow == handicapHigh -> context.getString(
            BettingMessages.outcome_handicap,
            marketName, outcomeName, handicapLow
        )
        else -> context.getString(
            BettingMessages.outcome_handicap_range,
            marketName, outcomeName, handicapLow, handicapHigh
        )
    }
}
