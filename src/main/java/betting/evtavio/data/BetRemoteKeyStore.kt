/*
 * Declares storage for paging remote keys, fetched one at a time by bet ID and deleted in bulk by
 * BetStatus.
 */
package betting.evtavio.data

import app.bet2.BetStatus
import kotlinx.coroutines.flow.Flow
import paging.BetsRemoteKey

/**
 * Store contract for [BetsRemoteKey] entities.
 */
interface BetRemoteKeyStore {
    suspend fun insertRemoteKeys(remoteKey: List<BetsRemoteKey>)
    suspend fun deleteByBetType(betType: BetStatus)
    fun observeRemoteKeys(): Flow<List<BetsRemoteKey>>
    suspend fun getRemoteKey(betId: String): BetsRemoteKey?
}
