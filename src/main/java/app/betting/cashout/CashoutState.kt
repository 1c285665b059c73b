/*
 * Models the cashout states; only ReadyForCashout and CashoutInProgress carry a bet, while loading
 * and both error states report a null bet.
 */
package app.betting.cashout

import app.bet2.Bet

sealed class CashoutState(open val bet: Bet?) {

    data object LoadingBet : CashoutState(null)

    data class ErrorLoadingBet(val throwable: Throwable) : CashoutState(null)

    data class ReadyForCashout(override val bet: Bet) : CashoutState(bet)

    data class CashoutInProgress(override val bet: Bet) : CashoutState(bet)

    data class CashoutError(val throwable: Throwable) : CashoutState(null)
}
