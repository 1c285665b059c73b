/*
 * Fetches pages of settled bets from the remote source and stores them in a RepoStore, with remote
 * keys tagged BetStatus.SETTLED. clearBets calls clearRepos, which takes no source filter, while
 * clearing keys is limited to the SETTLED tag.
 */
package bets.paging

import app.bet2.BetStatus
import app.bet2.SettledBet
import betting.evtavio.BetsDataSource
import betting.evtavio.data.BetRemoteKeyStore
import betting.evtavio.data.RepoStore
import paging.BetsRemoteKey
import paging.PagedResponse

class SettledBetsRepository(
    private val settledBetsDao: RepoStore,
    private val remoteKeysDao: BetRemoteKeyStore,
    private val betsDataSource: BetsDataSource
) : BetsRepository<SettledBet> {

    override suspend fun fetchPage(pageSize: Int, pageToken: String?): PagedResponse<String, SettledBet> {
        return betsDataSource.getSettledBets(pageSize, pageToken)
    }


    override suspend fun clearBets() {
        settledBetsDao.clearRepos()
    }
    override suspend fun saveBetsWithKey(bets: List<SettledBet>, nextKey: String?) {
        // Every bet in a page gets the same nextKey, so any of them leads to the following page.
        val remoteKeys = bets.map { bet ->
            BetsRemoteKey(bet.ticketNumber, BetStatus.SETTLED, nextKey)
        }
        remoteKeysDao.insertRemoteKeys(remoteKeys)
    }

    override suspend fun saveBets(bets: List<SettledBet>) {
        settledBetsDao.insertRepos(bets)
    }

    override suspend fun clearRemoteKeys() {
        remoteKeysDao.deleteByBetType(BetStatus.SETTLED)
    }
}
