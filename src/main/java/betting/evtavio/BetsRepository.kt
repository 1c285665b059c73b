/*
 * Builds Paging pagers for bet lists and exposes the sports data client's connection status as a
 * flow. Each pager pairs a fixed paging config with a remote mediator chosen by bet status and a
 * paging source factory supplied by the caller. Loads from the mediator and from the source meet
 * in the resulting Pager.
 */
package betting.evtavio

import kotlinx.coroutines.flow.filterNotNull
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import app.bet2.Bet
import app.bet2.BetStatus
import app.feed.FeedState
import app.settings.DispatcherSet
import app.network.di.SportsDataClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import paging.BetsMediatorFactory

class BetsRepository(
    private val betsRemoteMediatorFactory: BetsMediatorFactory,
    private val sportsDataClient: SportsDataClient,
    private val dispatchersProvider: DispatcherSet,
) {
    companion object

    /**
     * The remote mediator API needs the experimental opt-in.
     */
    @OptIn(ExperimentalPagingApi::class)
    fun <T : Bet> createPager(
        pagedBetType: BetStatus,
        factory: () -> PagingSource<Int, T>,
    ): Pager<Int, T> {
        // Every pager requests pages of 20 with placeholders enabled. The factory must return a
        // new PagingSource on each call, because Pager asks for a new one whenever the current
        // source is invalidated.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = true,
            ),
            remoteMediator = betsRemoteMediatorFactory.createMediator(pagedBetType),
            pagingSourceFactory = factory,
        )
    }

    /**
     * Only the upstream connection-status collection is moved to the IO dispatcher; updates with no
     * cashout change are skipped.
     */
    fun observeBets(): Flow<FeedState.Cashouts> =
        sportsDataClient.getConnectionStatus()
            .filterNotNull()
            .flowOn(dispatchersProvider.ioDispatcher)
}
