/*
 * Declares storage for settled bets as one unfiltered collection, read by paging, Flow or one-shot
 * list, and cleared all at once.
 */
package betting.evtavio.data

import androidx.paging.PagingSource
import app.bet2.SettledBet
import kotlinx.coroutines.flow.Flow

/**
 * Store contract for settled [SettledBet] entities.
 */
interface RepoStore {
    suspend fun insertRepos(repos: List<SettledBet>)
    suspend fun clearRepos()
    fun pagingSource(): PagingSource<Int, SettledBet>
    fun observeRepos(): Flow<List<SettledBet>>
    suspend fun getRepos(): List<SettledBet>
}
