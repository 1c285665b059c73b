/*
 * Loads bets from the network into the Room database so that paging can read them locally. For
 * each load, Paging calls load, which turns the load type into a page token. loadData fetches one
 * page through the repository and writes the bets and their remote keys in a single transaction.
 * To append, it reads the remote key stored for the ticket number of the last loaded bet.
 */
package paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.bet2.Bet
import bets.paging.BetsRepository
import cz.garrimex.sazkabet.betting.evtavio.db.EvtaVioPagingDatabase

@OptIn(ExperimentalPagingApi::class)
class BetsRemoteMediator<T : Bet>(
    private val evtaVioPagingDatabase: EvtaVioPagingDatabase,
    private val betsRemoteMediatorDelegate: BetsRepository<T>,
) : RemoteMediator<Int, T>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, T>
    ): MediatorResult {
        val pageToken = when (loadType) {
            LoadType.REFRESH -> null
            // Pages only grow forward from the first one, so a prepend reports the end at once.
            LoadType.PREPEND -> return MediatorResult.Success(true)
            LoadType.APPEND -> {
                // Without a stored key for the last item the end is not known yet.
                val lastPageKey = findLastPageKey(state) ?: return MediatorResult.Success(false)
                // A stored key whose nextKey is null means the last fetched page was the final
                // one.
                lastPageKey.nextKey ?: return MediatorResult.Success(true)
            }
        }

        return loadData(state, pageToken)
    }

    private suspend fun findLastPageKey(state: PagingState<Int, T>): BetsRemoteKey? {
        // Trailing empty pages are skipped, so the key comes from the last bet actually loaded.
        val lastPage = state.pages.lastOrNull { it.data.isNotEmpty() } ?: return null
        val lastData = lastPage.data.lastOrNull() ?: return null
        return evtaVioPagingDatabase.betsRemoteKeyDao().getRemoteKey(lastData.ticketNumber)
    }

    private suspend fun loadData(
        state: PagingState<Int, T>,
        token: String?
    ): MediatorResult {
        return try {
            // A null token asks for the first page; the page size comes from the PagingConfig.
            val response = betsRemoteMediatorDelegate.fetchPage(state.config.pageSize, token)

            // The fetch runs before the transaction, so a failed fetch clears nothing. Inside the
            // transaction, the clear and the inserts commit together or roll back together.
            evtaVioPagingDatabase.withTransaction {
                val nextToken = response.nextToken
                val betList = response.data

                // A refresh starts again from the first page with a null token, so old bets and
                // their keys are replaced once the first page has arrived.
                if (token == null) {
                    betsRemoteMediatorDelegate.clearBets()
                    betsRemoteMediatorDelegate.clearRemoteKeys()
                }

                betsRemoteMediatorDelegate.saveBets(betList)
                // This stores the page's next token with its bets for a later APPEND.
                betsRemoteMediatorDelegate.saveBetsWithKey(betList, nextToken)
            }

            // For example, a response whose nextToken is null yields endOfPaginationReached =
            // true.
            MediatorResult.Success(endOfPaginationReached = response.nextToken == null)
        } catch (e: Exception) {
            // Any exception from the fetch or the transaction becomes an Error result instead of
            // propagating.
            MediatorResult.Error(e)
        }
    }
}
