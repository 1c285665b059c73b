package app.betting.cashout

import app.errors.ErrorIdsException
import betting.BetErrorCode
import betting.RetrieveType
import betting.evtavio.BetsDataSource
import cz.garrimex.sazkabet.mivorio.player.model.response.PlayerBetResponse
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CashoutUseCase(
        private val betsDataSource: BetsDataSource
) {

    /**
     * A null shouldPoll counts as not delayed. Only an explicit true starts the re-check.
     */
    private suspend fun handleBetResponse(response: PlayerBetResponse) {
        if (response.data.shouldPoll == true) {
            checkDelayedCashout(response)
        }
    }

    /**
     * Waits pollPeriod seconds (3 waits 3 s, null skips the wait), then fetches the bet again
     * and repeats until a response is not delayed. Without a BET_RETRIEVE action it cannot
     * re-check, so it throws.
     */
    private suspend fun checkDelayedCashout(response: PlayerBetResponse) {
        response.data.pollPeriod?.let { timeout ->
            delay(timeout.toDuration(DurationUnit.SECONDS))
        }
        response.actions?.find { action ->
            action.actionTypeRef == RetrieveType.BET_RETRIEVE
        }?.let {
            val betId = response.data.id
            val betResponse = betsDataSource.retrieveBet(betId)
            handleBetResponse(betResponse)
        } ?: throw IllegalStateException("Unable to verify if the bet was cashed out.")
    }

    suspend fun requestCashout(betId: String, cashoutValue: BigDecimal) {
        try {
            val response = betsDataSource.requestCashout(betId, cashoutValue)
            handleBetResponse(response)
        } catch (e: ErrorIdsException) {
            // Only a price change is translated. Errors from the follow-up fetches go through the
            // same mapping, and other ErrorIdsException values are rethrown unchanged.
            if (e.errorIds.contains(BetErrorCode.CASHOUT_VALUE_CHANGE)) {
                throw CashoutPriceChangedException()
            } else {
                throw e
            }
        }
    }
}
