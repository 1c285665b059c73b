/*
 * Fetches pages of unsettled bets from the remote source and stores them locally along with
 * per-bet remote keys. Bets are cleared by BetSource.ALL and keys by BetStatus.UNSETTLED, so each
 * clear call is scoped by one of these two tags.
 */
package bets.paging

import app.bet2.BetSource
import app.bet2.BetStatus
import app.bet2.UnsettledBet
import betting.evtavio.BetsDataSource
import betting.evtavio.data.BetDao
import betting.evtavio.data.BetRemoteKeyStore
import paging.BetsRemoteKey
import paging.PagedResponse

class AllBetsRepository(
    private val unsettledBetsDao: BetDao,
    private val remoteKeysDao: BetRemoteKeyStore,
    private val betsDataSource: BetsDataSource
) : BetsRepository<UnsettledBet> {

    override suspend fun fetchPage(pageSize: Int, pageToken: String?): PagedResponse<String, UnsettledBet> {
        return betsDataSource.getUnsettledBets(pageSize, pageToken)
    }

    override suspend fun clearBets() {
        unsettledBetsDao.deleteBets(BetSource.ALL)
    }

    override suspend fun saveBetsWithKey(bets: List<UnsettledBet>, nextKey: String?) {
        // Every bet in a page gets the same nextKey, so any of them leads to the following page;
        // an empty page adds no keys.
        val remoteKeys = bets.map { bet ->
            BetsRemoteKey(bet.ticketNumber, BetStatus.UNSETTLED, nextKey)
        }
        remoteKeysDao.insertRemoteKeys(remoteKeys)
    }

    override suspend fun saveBets(bets: List<UnsettledBet>) {
        unsettledBetsDao.insertBets(bets)
    }


    override suspend fun clearRemoteKeys() {
        remoteKeysDao.deleteByBetType(BetStatus.UNSETTLED)
    }
}
