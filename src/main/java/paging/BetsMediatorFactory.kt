/*
 * Builds a paging RemoteMediator for one bet status. It picks a repository that pairs that
 * status's Room DAO with the shared remote-key DAO and the bets data source, then wraps it in
 * BetsRemoteMediator with the same database.
 */
package paging

import app.bet2.Bet
import app.bet2.BetStatus
import bets.paging.AllBetsRepository
import bets.paging.BetsRepository
import bets.paging.CashoutBetsRepository
import bets.paging.SettledBetsRepository
import betting.evtavio.BetsDataSource
import cz.garrimex.sazkabet.betting.evtavio.db.EvtaVioPagingDatabase

class BetsMediatorFactory(
    private val betsDataSource: BetsDataSource,
    private val evtaVioPagingDatabase: EvtaVioPagingDatabase,
) {

    fun <T: Bet> createMediator(betsType: BetStatus): BetsRemoteMediator<T> {
        // The cast is unchecked, so the caller must choose a T that matches the bet type the
        // chosen repository handles.
        @Suppress("UNCHECKED_CAST")
        val remoteMediatorDelegate: BetsRepository<T> = when (betsType) {
            BetStatus.UNSETTLED -> AllBetsRepository(evtaVioPagingDatabase.unsettledBetDao(), evtaVioPagingDatabase.betsRemoteKeyDao(), betsDataSource)
            BetStatus.SETTLED -> SettledBetsRepository(evtaVioPagingDatabase.settledBetDao(), evtaVioPagingDatabase.betsRemoteKeyDao(), betsDataSource)
            // Cash-out bets go through the same DAO as unsettled bets, but with their own
            // repository.
            BetStatus.CASHOUT -> CashoutBetsRepository(evtaVioPagingDatabase.unsettledBetDao(), evtaVioPagingDatabase.betsRemoteKeyDao(), betsDataSource)
        } as BetsRepository<T>

        return BetsRemoteMediator(evtaVioPagingDatabase, remoteMediatorDelegate)
    }
}
