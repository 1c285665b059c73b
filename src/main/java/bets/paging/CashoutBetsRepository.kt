/*
 * Fetches pages of cashout bets from the remote source and stores them locally along with per-bet
 * remote keys. Bets are cleared by BetSource.CASHOUT and keys by BetStatus.CASHOUT, so clearing is
 * scoped to this list's tags.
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

class CashoutBetsRepository(
    private val unsettledBetsDao: BetDao,
    private val remoteKeysDao: BetRemoteKeyStore,
    private val betsDataSource: BetsDataSource
) : BetsRepository<UnsettledBet> {

    override suspend fun fetchPage(pageSize: Int, pageToken: String?): PagedResponse<String, UnsettledBet> {
        return betsDataSource.getCashoutBets(pageSize, pageToken)
    }

    override suspend fun clearBets() {
        unsettledBetsDao.deleteBets(BetSource.CASHOUT)
    }

    override suspend fun saveBetsWithKey(bets: List<UnsettledBet>, nextKey: String?) {
        // Every bet in a page gets the same nextKey, so any of them leads to the following page;
        // an empty page adds no keys.
        val remoteKeys = bets.map { bet ->
            BetsRemoteKey(bet.ticketNumber, BetStatus.CASHOUT, nextKey)
        }
        remoteKeysDao.insertRemoteKeys(remoteKeys)
    }

    override suspend fun saveBets(bets: List<UnsettledBet>) {
        unsettledBetsDao.insertBets(bets)
    }


    override suspend fun clearRemoteKeys() {
        remoteKeysDao.deleteByBetType(BetStatus.CASHOUT)
    }
}
