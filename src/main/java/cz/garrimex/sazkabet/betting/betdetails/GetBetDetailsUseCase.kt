/*
 * Streams the details of one bet and fetches them again whenever a timer emits or a
 * connection-status update touches that bet's cashout. Because of flatMapLatest, each trigger
 * cancels the previous subscription or fetch.
 */
package cz.garrimex.sazkabet.betting.betdetails

import app.bet2.Bet
import app.mivorio.config.sessionTimeout
import flow.intervalFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import betting.evtavio.BetsDataSource
import app.network.di.SportsDataClient

class GetBetDetailsUseCase(
    private val betsDataSource: BetsDataSource,
    private val sportsDataClient: SportsDataClient
) {

    // Emits once right away, then on every update that concerns this bet
    // (updates without cashout data are let through as well).
    private fun subscribeToCashouts(betId: String) = flow {
        emit(Unit)
        emitAll(
            sportsDataClient.getConnectionStatus().filter {
                // A null status or a missing cashoutUpdates map passes through via the elvis true,
                // but a present map without betId is dropped.
                it?.cashoutUpdates?.containsKey(betId) ?: true
            }.map {}
        )
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(betId: String): Flow<Bet> {
        // Each emission restarts the subscription, which emits Unit at once, so every timer
        // emission leads to a new fetch.
        return intervalFlow(sessionTimeout)
            .flatMapLatest { subscribeToCashouts(betId) }
            .flatMapLatest { betsDataSource.getBetDetails(betId) }
    }
}
