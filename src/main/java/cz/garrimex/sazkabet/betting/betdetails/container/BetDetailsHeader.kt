/*
 * Builds a bet's detail header: an icon chosen by whether the bet is settled, and a one-line
 * summary of bet type, odds and stake filled into a localized template.
 */
package cz.garrimex.sazkabet.betting.betdetails.container

import android.content.Context
import android.graphics.drawable.Drawable
import app.bet2.Bet
import app.bet2.BetIconFactory
import app.bet2.SettledBet
import app.bet2.UnsettledBet
import resources.BetIconDefaults
import app.jalvedor.data.BettingMessages
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import money.format.formatCurrency
import money.format.roundDownToScale

class BetDetailsHeader(private val bet: Bet) {

    fun createIcon(context: Context): Drawable {
        val betIconFactory = BetIconFactory(context)
        return when (bet) {
            is SettledBet -> {
                betIconFactory.getSettledIcon(bet)
            }
            is UnsettledBet -> {
                betIconFactory.getUnsettledIcon(bet, BetIconDefaults.DEFAULT_STYLE)
            }
        }
    }

    fun buildSummary(context: Context): String {
        val betType = describeBetType(context)
        // toPlainString keeps the rounded odds out of exponent notation, so a value like 1E+1
        // prints as 10.
        val odds = bet.odds.roundDownToScale().toPlainString()
        val stake = bet.stake.formatCurrency(context)
        return context.getString(BettingMessages.betSummary, betType, odds, stake)
    }

    private fun describeBetType(context: Context): String {
        return when (bet.betType) {
            // An AKO_OR_SINGLE bet with one outcome is labelled single; one with three outcomes
            // gets the AKO label with 3 filled in.
            BetType.AKO_OR_SINGLE -> if (bet.outcomes.size == 1) {
                context.getString(BettingMessages.betTypeSingle)
            } else {
                context.getString(BettingMessages.betTypeAko, bet.outcomes.size)
            }
            BetType.COMBI -> context.getString(BettingMessages.betTypeCombi)
        }
    }

}
