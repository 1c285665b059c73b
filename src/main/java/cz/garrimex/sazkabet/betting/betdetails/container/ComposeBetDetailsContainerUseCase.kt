/*
 * Assembles the bets shown around a chosen ticket in the details container. It reads settled,
 * unsettled and cashout bets from local stores on the IO dispatcher and picks the first list
 * holding the ticket. It then trims that list to at most BUCKET_SIZE bets on each side of the
 * ticket, fetching one remote page when too few follow. If no local list holds the ticket, only
 * that bet is loaded from the data source.
 */
package cz.garrimex.sazkabet.betting.betdetails.container

import app.bet2.Bet
import app.bet2.BetSource
import app.bet2.SettledBet
import app.bet2.UnsettledBet
import app.settings.DispatcherSet
import betting.evtavio.BetsDataSource
import betting.evtavio.data.BetDao
import betting.evtavio.data.BetRemoteKeyStore
import betting.evtavio.data.RepoStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ComposeBetDetailsContainerUseCase(
    private val settledBetsPagingDao: RepoStore,
    private val unsettledBetsPagingDao: BetDao,
    private val remoteKeysDao: BetRemoteKeyStore,
    private val betsDataSource: BetsDataSource,
    private val dispatchersProvider: DispatcherSet,
) {

    suspend fun compose(initialBetId: String, showCashout: Boolean): List<Bet> = withContext(dispatchersProvider.io) {
        val settledBets = settledBetsPagingDao.getRepos()
        val unsettledBets = unsettledBetsPagingDao.getBets(BetSource.ALL)
        val cashoutBets = unsettledBetsPagingDao.getBets(BetSource.CASHOUT)
        val result = when {
            // Settled bets are checked first, so a ticket found in both settled and unsettled
            // lists is shown with its settled neighbours.
            settledBets.any { it.ticketNumber == initialBetId } -> {
                settledBets.composeFromBets(initialBetId)
            }
            // The cashout list is used only when showCashout is set, and it is checked before the
            // general unsettled list.
            showCashout && cashoutBets.any { it.ticketNumber == initialBetId } -> {
                cashoutBets.composeFromBets(initialBetId)
            }
            unsettledBets.any { it.ticketNumber == initialBetId } -> {
                unsettledBets.composeFromBets(initialBetId)
            }
            else -> {
                listOf(loadSingleBet(initialBetId))
            }
        }
        result
    }

    // Keeps up to a bucket of bets on each side of the initial bet.
    private suspend fun List<Bet>.composeFromBets(initialBetId: String): List<Bet> {
        // With duplicate tickets the before-part stops at the first match and the after-part
        // starts past the last match. For [A, X, B, X, C] and X, this gives [A], X, [C].
        val initialBetIndex = indexOfLast { it.ticketNumber == initialBetId }
        val beforeInitialBets = takeWhile { it.ticketNumber != initialBetId }.takeLast(BUCKET_SIZE)
        val afterInitialBets = if (initialBetIndex < 0) this else subList((initialBetIndex + 1), size)
        val initialBet = first { it.ticketNumber == initialBetId }
        val afterInitialBetsLoaded = afterInitialBets.take(BUCKET_SIZE)
        return beforeInitialBets + initialBet + considerLoadingNextPage(
            afterInitialBets = afterInitialBetsLoaded,
            initialBet = initialBet,
        )
    }

    // Fetches the next page when fewer than a full bucket follows and a next page exists.
    private suspend fun considerLoadingNextPage(
        afterInitialBets: List<Bet>,
        initialBet: Bet,
    ): List<Bet> {
        // The next-page key is looked up for the last following bet, or for the initial bet when
        // none follow.
        val relativeBet = afterInitialBets.lastOrNull() ?: initialBet
        val nextPageUrl = remoteKeysDao.getRemoteKey(relativeBet.ticketNumber)?.nextKey
        // A page is fetched only when fewer than 10 bets follow and the stored key has a next
        // page.
        val result = if (afterInitialBets.size == BUCKET_SIZE || nextPageUrl == null) {
            afterInitialBets
        } else {
            val result = when (relativeBet) {
                is SettledBet -> {
                    betsDataSource.getSettledBets(
                        pageSize = 10,
                        paginationToken = nextPageUrl,
                    )
                }
                is UnsettledBet -> {
                    // The page comes from the same source as the listed bets, cashout or all
                    // unsettled.
                    when (relativeBet.betSource) {
                        BetSource.CASHOUT -> betsDataSource.getCashoutBets(
                            pageSize = 10,
                            paginationToken = nextPageUrl,
                        )
                        BetSource.ALL -> betsDataSource.getUnsettledBets(
                            pageSize = 10,
                            paginationToken = nextPageUrl,
                        )
                    }
                }
            }
            // With 4 following bets and a fetched page of 10, this gives 14 bets, which are cut
            // back to 10 below.
            afterInitialBets + result.data
        }
        return result.take(BUCKET_SIZE)
    }

    private suspend fun loadSingleBet(betId: String): Bet {
        // Takes the first value the flow emits and suspends until one arrives.
        return betsDataSource.getBetDetails(betId).first()
    }

    companion object {
        private const val BUCKET_SIZE = 10
    }

}
