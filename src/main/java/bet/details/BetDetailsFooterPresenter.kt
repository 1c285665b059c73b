/*
 * Derives the footer's display strings and flags from the single bet held by an OutcomeRowMapper,
 * read once at construction. Methods that need resource lookup or locale formatting take a
 * Context, the rest read the bet directly, and several branch on whether the bet is settled or
 * unsettled.
 */
package bet.details

import android.content.Context
import app.bet2.SettledBet
import app.bet2.UnsettledBet
import betting.BetStatus
import app.betting.cashout.formatStake
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import money.format.formatWithScale
import money.format.roundDownToScale
import app.jalvedor.data.BettingMessages
import java.math.BigDecimal

class BetDetailsFooterPresenter(betDetailsFooter: OutcomeRowMapper) {

    /**
     * Read once, so if the mapper's bet property later returns a different object, this presenter
     * keeps the original.
     */
    private val bet = betDetailsFooter.bet

    val summary: String
        get() = bet.currencyCode

    fun getBonusText(context: Context): String {
        // Null when the bet has no bonus or the bonus has no percent, and it is still passed as
        // the format argument.
        val columnsCount = bet.bonus?.percent?.formatWithScale(context)
        return context.getString(BettingMessages.bonusPercent, columnsCount)
    }

    val stakeText: String
        get() = bet.odds.roundDownToScale().toPlainString()

    fun getPayoutText(context: Context) = bet.stake.formatWithScale(context)

    fun getBonusValue(): BigDecimal? = bet.bonus?.monetaryValue

    fun getAmountText(context: Context): String {
        // Settled bets show totalWin and unsettled ones show possibleWin.
        val amount = when (val cashedOutOffer = bet) {
            is SettledBet -> cashedOutOffer.totalWin
            is UnsettledBet -> cashedOutOffer.possibleWin
        }
        return amount.formatWithScale(context)
    }

    fun getStatusLabel(context: Context): String {
        // A settled bet with CASHED_OUT status gets its own label, and any other settled status
        // falls back to the generic settled text.
        val text = when (val betAgain = bet) {
            is UnsettledBet -> BettingMessages.statusUnsettled
            is SettledBet -> when (betAgain.status) {
                BetStatus.CASHED_OUT -> BettingMessages.statusCashedOut
                else -> BettingMessages.statusSettled
            }
            else -> BettingMessages.statusSettled
        }
        return context.getString(text)
    }

    fun getSecondaryText(context: Context) = bet.formatStake(formatRes = BettingMessages.stakeMessage, context = context)

    fun hasBonus() = bet.bonus != null

    fun isAkoOrSingle() = bet.betType == BetType.AKO_OR_SINGLE

    fun hasCashOutValue() = bet.cashoutOffer != null
}
