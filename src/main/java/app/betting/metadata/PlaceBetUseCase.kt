/*
 * Places a bet and turns the server's reply into a stream of results. placeBet builds the stake
 * payload for the chosen bet type and sends it. It then passes the response to checkBetStatus,
 * which maps each status to a result. Delayed or referred bets go through checkDelayedBet, which
 * waits and re-fetches the slip, then feeds it back into checkBetStatus for as long as those
 * statuses keep coming back with a retrieve action. Server error ids are mapped to verification
 * failures, and the whole flow runs on the IO dispatcher.
 */
package app.betting.metadata

import app.errors.ErrorIdsException
import app.settings.DispatcherSet
import app.stake.ako.AkoStakeDataSource
import app.user3.UserRepository
import app.quatalio.JalveDorDataSource
import betting.BetErrorCode
import betting.BetStatus
import betting.CombiBetTypeRef
import betting.RetrieveType
import betting2.PlaceBetResult
import cz.garrimex.sazkabet.betting.placebet.CombiSystemBet
import cz.garrimex.sazkabet.betting.placebet.PlaceBetStake
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import cz.garrimex.sazkabet.mivorio.player.model.response.PlaceBetResponse
import favourites.usecase.AddFavouriteEvents
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import severity.BetDeclinedException
import severity.Severity
import severity.SeverityException
import stake.data.StakeDao
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PlaceBetUseCase(
    private val jalveDorDataSource: JalveDorDataSource,
    private val akoStakeDataSource: AkoStakeDataSource,
    private val combinatorStakesDao: StakeDao,
    private val userRepository: UserRepository,
    private val insertFavouriteEventsUseCase: AddFavouriteEvents,
    private val dispatchersProvider: DispatcherSet,
) {
    private suspend fun composePlaceBetPayload(betType: BetType) =
        when (betType) {
            BetType.AKO_OR_SINGLE -> {
                // The !! throws if there is no current stake; that exception is not an
                // ErrorIdsException, so it escapes the flow rather than becoming a Failed result.
                PlaceBetStake.Ako(akoStakeDataSource.getCurrentStakeFlow().first()!!)
            }
            BetType.COMBI -> {
                // Only stakes above zero are sent; for example, stored values 0 and 10 yield a
                // single CombiSystemBet, and if every value is zero the list is empty.
                PlaceBetStake.Combi(
                    combinatorStakesDao.getAll()
                        .filter { it.value > BigDecimal.ZERO }
                        .map {
                            CombiSystemBet(
                                combiBetTypeRef = CombiBetTypeRef(it.type.numberOfGroups),
                                stake = it.value,
                                lines = it.type.numberOfLines,
                            )
                        },
                )
            }
        }

    private suspend fun checkBetStatus(response: PlaceBetResponse): PlaceBetResult =
        when (response.data.status) {
            BetStatus.PLACED -> {
                // Follow-up work after a placed bet; failures here do not affect the result.
                runCatching { userRepository.fetchCurrentBalance() }
                // When no outcomes are selected, an empty list of event ids is still passed to
                // add.
                runCatching {
                    (jalveDorDataSource.observeSelectedOutcomes().firstOrNull()?.map { it.eventId } ?: emptyList())
                        .let { insertFavouriteEventsUseCase.add(it) }
                }
                PlaceBetResult.Placed(response)
            }
            // This path can recurse through checkDelayedBet several times while the retrieved slip
            // stays delayed or pending.
            BetStatus.REFERRAL_PENDING, BetStatus.DELAY -> {
                checkDelayedBet(response)
            }
            BetStatus.DECLINED -> {
                PlaceBetResult.Failed(BetDeclinedException())
            }
            // These statuses mean the bet already exists on the server, so they are reported as
            // placed.
            BetStatus.CASHED_OUT, BetStatus.CANCELLED, BetStatus.SETTLED, BetStatus.VOID -> {
                PlaceBetResult.Placed(response)
            }
            BetStatus.UNKNOWN -> {
                PlaceBetResult.Failed(RuntimeException("Bet was not placed"))
            }
        }

    private suspend fun checkDelayedBet(response: PlaceBetResponse): PlaceBetResult {
        // The poll period is read as seconds, so 3 waits three seconds; when it is null the slip
        // is retrieved at once.
        response.data.pollPeriod?.let { delay(it.toDuration(DurationUnit.SECONDS)) }
        val action = response.actions?.firstOrNull { it.actionTypeRef == RetrieveType.SLIP_RETRIEVE }

        // A response without a SLIP_RETRIEVE action cannot be re-checked, so it ends as a failure.
        return action?.let {
            checkBetStatus(jalveDorDataSource.retrieveJalveDor(it.href))
        } ?: PlaceBetResult.Failed(RuntimeException("Unable to verify the bet."))
    }

    fun placeBet(
        betType: BetType,
    ): Flow<PlaceBetResult> = flow {
        try {
            val payload = composePlaceBetPayload(betType)
            val response = jalveDorDataSource.placeBet(betType = betType, stake = payload)

            // ReferralPending is emitted before polling starts so collectors get the timeout
            // first; it is emitted only for the initial response, not for later retrieved slips.
            if (response.data.status == BetStatus.REFERRAL_PENDING) {
                emit(PlaceBetResult.ReferralPending(timeoutIn = DELAY_TIMEOUT))
            }
            emit(checkBetStatus(response))
        } catch (e: ErrorIdsException) {
            emit(
                when {
                    // AML is checked first, so a response carrying both AML and KYC codes maps to
                    // Severity.AML.
                    e.errorIds.any { it == BetErrorCode.AML_VERIFICATION_MANDATORY } -> {
                        PlaceBetResult.Failed(SeverityException(Severity.AML))
                    }
                    e.errorIds.any { it == BetErrorCode.KYC_VERIFICATION_MANDATORY } -> {
                        PlaceBetResult.Failed(SeverityException(Severity.CDD))
                    }
                    else -> {
                        PlaceBetResult.Failed(e)
                    }
                },
            )
        }
    }.flowOn(dispatchersProvider.ioDispatcher)

    private companion object {
        // This value is only handed to collectors through ReferralPending; polling here does not
        // stop when it runs out.
        private val DELAY_TIMEOUT = 5.minutes
    }
}
