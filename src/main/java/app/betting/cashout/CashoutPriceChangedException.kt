package app.betting.cashout

/**
 * API returned an error that the cashout price has changed, see BetErrorCode.CASHOUT_VALUE_CHANGE.
 */
class CashoutPriceChangedException : IllegalStateException("Cashout price changed")
