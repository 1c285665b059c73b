/*
 * Paging contract for one bet list: fetch a page by token, then clear or store its bets and remote
 * keys.
 */
package bets.paging

import app.bet2.Bet
import paging.PagedResponse

interface BetsRepository<T : Bet> {

    suspend fun fetchPage(pageSize: Int, pageToken: String?): PagedResponse<String, T>

    suspend fun clearBets()

    suspend fun saveBetsWithKey(bets: List<T>, nextKey: String?)

    suspend fun saveBets(bets: List<T>)

    suspend fun clearRemoteKeys()
}
