/*
 * Turns a bet placement failure into the ActionHolder list stored in FailedState. An
 * ErrorIdsException yields one entry per error code. Limit codes are grouped into
 * AccountLimitExceeded, which keeps the code, and unmatched codes become UnknownBetError. Any
 * other throwable yields a single entry, chosen by checking for a network failure, then a protocol
 * failure, then falling back to unknown.
 */
package placebet.delegate

import app.errors.ErrorIdsException
import app.network.errors.isConnectionFailure
import app.network.errors.isProtocolFailure
import betting.BetErrorCode
import betting.BetErrorCode.*
import betting.flow.ActionHolder
import betting.flow.BetError
import betting.flow.BettingError

class PlaceBetErrorConverter {

    private fun mapErrorIds(errorIds: List<BetErrorCode>): List<ActionHolder> {
        // Order and length are kept. For example, [INSUFFICIENT_FUNDS, STAKE_TOO_LOW] maps to
        // [InsufficientFunds, StakeTooLow], and an empty list maps to an empty list.
        return errorIds.map { errorCode ->
            val betError = when (errorCode) {
                // insufficient funds
                INSUFFICIENT_FUNDS -> BetError.InsufficientFunds

                // account not active
                ACCOUNT_NOT_ACTIVE -> BetError.AccountNotActive

                // account limit exceeded
                ACCOUNT_IRRESPONSIBLE_GAMING,
                ACCOUNT_EXCEEDED_DAY_LOSS_LIMIT,
                ACCOUNT_EXCEEDED_WEEK_LOSS_LIMIT,
                ACCOUNT_EXCEEDED_MONTH_LOSS_LIMIT,
                ACCOUNT_EXCEEDED_DAY_TIME_LIMIT,
                ACCOUNT_EXCEEDED_WEEK_TIME_LIMIT,
                ACCOUNT_EXCEEDED_MONTH_TIME_LIMIT,
                ACCOUNT_EXCEEDED_DAY_TURNOVER_LIMIT,
                ACCOUNT_EXCEEDED_WEEK_TURNOVER_LIMIT,
                ACCOUNT_EXCEEDED_MONTH_TURNOVER_LIMIT,
                COOL_OFF_LIMIT -> BetError.AccountLimitExceeded(errorId = errorCode)

                // transaction total too low
                TRANSACTION_TOTAL_TOO_LOW -> BetError.TransactionTotalTooLow

                // stake too low
                STAKE_TOO_LOW -> BetError.StakeTooLow

                // bet price changed
                BET_PRICE_CHANGED -> BetError.BetPriceChanged

                // other errors
                else -> BetError.UnknownBetError(errorId = errorCode)
            }

            betError
        }
    }

    fun convert(error: Throwable): List<ActionHolder> {
        // mapErrorIds never returns null, so the fallback below runs only for throwables that are
        // not ErrorIdsException. An ErrorIdsException with no ids therefore gives an empty list,
        // not UnknownError.
        val errorList = error.takeIf { it is ErrorIdsException }?.let {
            val errorIdsException = it as ErrorIdsException
            mapErrorIds(
                errorIds = errorIdsException.errorIds,
            )
        } ?: when {
            // The connection check comes first, so a throwable matching both checks becomes
            // NetworkError.
            error.isConnectionFailure() -> {
                ArrayList(listOf(BettingError.NetworkError))
            }

            error.isProtocolFailure() -> {
                ArrayList(listOf(BettingError.ServerError))
            }

            else -> {
                ArrayList(listOf(BettingError.UnknownError))
            }
        }

        return errorList
    }
}
