package app.bet2

import android.content.Context
import android.graphics.drawable.Drawable
import app.jalvedor.data.BettingMessages
import app.jalvedor.data.PluralsRes
import app.betting.cashout.formatStake
import betting.BetStatus
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import dates.RelativeDateFormatter
import design.DividerColorRes
import androidx.core.content.ContextCompat
import money.format.formatCurrency
import money.format.roundDownToScale
import java.math.BigDecimal
import java.time.ZonedDateTime
import java.util.Locale

/**
 * Helper class to output bet data formatted as text based on current context.
 */
class BetFormatter(private val bet: Bet) {
    /**
     * Settled bets show the settlement time and unsettled bets the placement time. The time is
     * resolved once per formatter.
     */
    private val date: ZonedDateTime by lazy {
        val date = when (bet) {
            is SettledBet -> bet.settledAt
            is UnsettledBet -> bet.placedAt
        }
        date
    }

    /**
     * Returns text summary for the bet: date, type and live label joined by " | ".
     */
    fun getSummary(context: Context): String {
        // The live label is null for bets with no in-running outcome. filterNotNull drops it, so
        // no trailing " | " is left.
        val summary = sequenceOf(
                RelativeDateFormatter(date).formatLabel(context),
                getTypeLabel(context),
                if (bet.hasLiveOutcome()) context.getString(BettingMessages.bet_live).uppercase(Locale.ROOT) else null
        )
        return summary.filterNotNull().joinToString(" | ")
    }

    /**
     * Returns formatted bet stake with its label.
     */
    fun getLabel(context: Context): String? {
        return bet.formatStake(BettingMessages.bet_stake_label, context)
    }

    /**
     * Returns an icon for current [bet], created by [BetIconFactory].
     */
    fun getIcon(context: Context): Drawable {
        val iconFactory = BetIconFactory(context)
        return when (bet) {
            is SettledBet -> iconFactory.getSettledIcon(bet)
            is UnsettledBet -> iconFactory.getUnsettledIcon(bet)
        }
    }

    /**
     * Returns an indicator color for given [bet]. Only settled bets are supported.
     */
    fun getIndicatorColor(context: Context): Int {
        // This throws IllegalStateException for unsettled bets, so callers must check the type
        // first.
        return when (bet) {
            is SettledBet -> getSettledColor(bet, context)
            is UnsettledBet -> error("Indicators not supported for unsettled bets!")
        }
    }

    /**
     * Returns formatted string with total stake.
     */
    fun getStakeText(context: Context): String {
        return bet.stake.formatCurrency(context)
    }

    /**
     * Returns formatted string with bet odds.
     */
    fun getOddsText(): String {
        return when {
            // Odds below the limit keep three decimals, so odds just above 1 do not collapse to
            // 1.00. String.format uses the default locale, so the decimal separator varies.
            bet.odds < LOW_ODDS_LIMIT -> String.format("%.3f", bet.odds)
            else -> String.format("%.2f", bet.odds.roundDownToScale())
        }
    }

    /**
     * Returns formatted outcomes text. If only one outcome is present, its label is returned. For multiple outcomes
     * the count of the other outcomes is provided. In case the ticket is a combi, the count of combis is provided as well.
     */
    fun getOutcomesText(context: Context): String {
        return if (bet.outcomes.size == 1) {
            val outcome = bet.outcomes.first()
            // A handicap is shown only when both bounds are present. See OutcomeLabel.
            val label = OutcomeLabel(outcome.marketName, outcome.outcomeName, outcome.handicapLow, outcome.handicapHigh)
            label.format(context)
        } else if (bet.betType == BetType.COMBI) {
            // The default separator is ", ", giving the outcome count text and then the combi
            // count text.
            listOf(
                getOutcomeCountText(context),
                context.resources.getQuantityString(PluralsRes.combi_bet_count, bet.numberOfLegs, bet.numberOfLegs)
            ).joinToString()
        } else {
            getOutcomeCountText(context)
        }
    }

    private fun getOutcomeCountText(context: Context): String {
        // This counts the outcomes besides the one shown, so 3 outcomes give the plural text for
        // 2.
        return bet.outcomes.size.let { count ->
            val textCount = count - 1
            context.resources.getQuantityString(PluralsRes.more_outcomes_count, textCount, textCount)
        }
    }

    /**
     * Returns formatted text with potential or actual win, depending on status of the bet.
     */
    fun getPayoutText(context: Context): String {
        val payout = when (bet) {
            is SettledBet -> bet.totalWin
            is UnsettledBet -> bet.possibleWin
        }
        return payout.formatCurrency(context)
    }

    /**
     * Returns localized text with status of the bet.
     */
    fun getStatusText(context: Context): String {
        return context.getString(
            when {
                bet is UnsettledBet -> BettingMessages.bet_status_unsettled
                // A cashed-out bet is checked before the generic settled text. Otherwise it would
                // read as settled.
                bet is SettledBet && bet.status == BetStatus.CASHED_OUT -> BettingMessages.bet_status_cashed_out
                else -> BettingMessages.bet_status_settled
            }
        )
    }

    /**
     * A single outcome gets the single bet label, more outcomes get the AKO label with their count.
     */
    private fun getTypeLabel(context: Context): String = when (bet.betType) {
        BetType.AKO_OR_SINGLE -> {
            if (bet.outcomes.size == 1) {
                context.getString(BettingMessages.bet_type_single).uppercase(Locale.ROOT)
            } else {
                context.getString(BettingMessages.bet_type_ako, bet.outcomes.size)
            }
        }
        BetType.COMBI -> context.getString(BettingMessages.bet_type_combi)
    }

    /**
     * Returns the bonus percent of the bet, or null when the bet has no bonus.
     */
    fun getBonusPercent(): BigDecimal? = bet.bonus?.percent

    /**
     * Returns localized text with name of the event. Uses name from first outcome.
     */
    fun getEventName() = bet.outcomes.first().eventName

    /**
     * Returns true if the bet has a cashout offer.
     */
    fun hasCashoutOffer() = bet.cashoutOffer != null

    /**
     * Returns true if the bet has a bonus.
     */
    fun hasBonus() = bet.bonus != null

    private fun getSettledColor(settledBet: SettledBet, context: Context): Int {
        // Order matters. A cashout counts as won even when actualWin is zero, and cancelled or
        // void bets are checked before the win amount.
        val colorId = if (settledBet.status == BetStatus.CASHED_OUT) {
            DividerColorRes.bet_won
        } else if (settledBet.status == BetStatus.CANCELLED || settledBet.status == BetStatus.VOID) {
            DividerColorRes.bet_cancelled
        } else if (settledBet.actualWin > BigDecimal.ZERO) {
            DividerColorRes.bet_won
        } else {
            DividerColorRes.bet_lost
        }
        return ContextCompat.getColor(context, colorId)
    }

    companion object {
        /**
         * BigDecimal(Double) keeps the exact binary value, which is slightly above 1.01. Odds of
         * exactly 1.01 therefore take the three-decimal branch.
         */
        private val LOW_ODDS_LIMIT = BigDecimal(1.01)
    }
}
