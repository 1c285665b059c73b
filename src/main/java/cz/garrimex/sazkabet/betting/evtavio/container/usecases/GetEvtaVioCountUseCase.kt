/*
 * Builds three tab items (unsettled, settled and cashout), each with a bet count. The list is
 * rebuilt whenever any bet list or the stored remote keys emit. Each count pairs the list size
 * with a hasMore flag taken from the remote key of the first bet in that list.
 */
package cz.garrimex.sazkabet.betting.evtavio.container.usecases

import app.bet2.Bet
import app.bet2.BetSource
import app.evtavio.tabs.BetCount
import app.evtavio.tabs.EvtaVioTabItem
import betting.evtavio.data.BetDao
import betting.evtavio.data.BetRemoteKeyStore
import betting.evtavio.data.RepoStore
import cz.garrimex.sazkabet.betting.evtavio.container.tabs.EvtaVioTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetEvtaVioCountUseCase(
    private val settledBetsPagingDao: RepoStore,
    private val unsettledBetsPagingDao: BetDao,
    private val remoteKeysDao: BetRemoteKeyStore,
) {

    private fun getBetsCountFlow(betsFlow: Flow<List<Bet>>): Flow<BetCount> =
        combine(betsFlow, remoteKeysDao.observeRemoteKeys()) { pagedBets, betsRemoteKeys ->
            val firstBetInPage: Bet? = pagedBets.firstOrNull()

            // The key is matched by betId against ticketNumber. An empty list or a missing key
            // gives hasMore false.
            val betKey = firstBetInPage?.let { bet -> betsRemoteKeys.firstOrNull { it.betId == bet.ticketNumber } }

            // For example, 20 bets whose first key has a non-null nextKey give a size of 20 and
            // hasMore true.
            BetCount(pagedBets.size, hasMore = betKey?.nextKey != null)
        }

    operator fun invoke(): Flow<List<EvtaVioTabItem>> {
        // combine emits only after all three count flows have emitted at least once.
        return combine(
            getBetsCountFlow(
                unsettledBetsPagingDao
                    .observeBets(betSource = BetSource.ALL)
            ),
            getBetsCountFlow(settledBetsPagingDao.observeRepos()),
            getBetsCountFlow(unsettledBetsPagingDao.observeBets(betSource = BetSource.CASHOUT))
        ) { bets, settled, cashouts ->
            buildList {
                add(EvtaVioTabItem(EvtaVioTab.UNSETTLED, bets))
                // The settled count keeps hasMore but is copied with betsLoaded set to 0.
                add(EvtaVioTabItem(EvtaVioTab.SETTLED, settled.copy(betsLoaded = 0)))
                add(EvtaVioTabItem(EvtaVioTab.CASHOUT, cashouts))
            }
        }
    }
}
