/*
 * Builds the list of tabs for the live section from four flows: the live sports, the count of
 * favourite events that are live now, the count of streamed events, and per-sport live counts. The
 * favourite tab and the stream tab are added only when their counts are above zero, and each comes
 * before the sport tabs. One sport tab follows for each sport, in the order the sports flow gives
 * them. The whole combine runs on the default dispatcher from DispatcherSet.
 */
package Bf

import app.events2.EventRepository
import app.feed.DataWithWebSocketStatus
import app.solvavia.LiveSportsCountFetcher
import sn.SportsRequest
import app.settings.DispatcherSet
import app.sport.EventQuery
import app.sports.tabs.FavouriteTabItem
import app.sports.tabs.LiveSportTabItem
import app.sports.tabs.StreamTabItem
import app.sports.tabs.TabItem
import app.sports2.FetchSportsUseCase
import app.galnetix.EventSelection
import favourites.usecase.ObserveFavouriteEvents
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ComposeLiveTabsUseCase(
    private val fetchSportsUseCase: FetchSportsUseCase,
    private val eventListsDataSource: EventRepository,
    private val fetchFavouriteEventIdsUseCase: ObserveFavouriteEvents,
    private val fetchLiveSportsCountUseCase: LiveSportsCountFetcher,
    private val dispatchersProvider: DispatcherSet,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun favouriteLiveEventsSize(): Flow<Int> {
        // flatMapLatest cancels the previous event request whenever the favourite id set changes,
        // so the count always reflects the newest ids.
        return fetchFavouriteEventIdsUseCase
            .getFavouriteEventIds()
            .flatMapLatest { ids ->
                if (ids.isEmpty())
                    // An empty id set skips the repository call and yields size 0, which keeps the
                    // favourite tab hidden.
                    flowOf(DataWithWebSocketStatus(emptyList()))
                else
                    eventListsDataSource.fetchMatchEvents(
                        EventSelection.EventIds(eventIds = ids, liveNow = true)
                    )
            }
            .map { it.data.size }
            .distinctUntilChanged()
    }

    private fun streamedLiveEventsSize(): Flow<Int> {
        // distinctUntilChanged stops this flow from re-emitting the same count, so an update that
        // leaves the count unchanged does not make combine rebuild the tabs.
        return eventListsDataSource.fetchMatchEvents(EventSelection.Streams)
            .map { it.data.size }
            .distinctUntilChanged()
    }

    fun liveTabs(): Flow<List<TabItem>> {
        // combine emits nothing until each of the four flows has emitted once, then rebuilds the
        // whole list whenever any one of them emits.
        return combine(
            fetchSportsUseCase.fetchSports(
                SportsRequest.create(EventQuery.Live, false)
            ),
            favouriteLiveEventsSize(),
            streamedLiveEventsSize(),
            fetchLiveSportsCountUseCase.fetchLiveSportsCount()
        ) { events, favouriteLiveEventsCount, streamedLiveEventsCount, liveEventsCounts ->

            buildList {
                if (favouriteLiveEventsCount > 0)
                    add(FavouriteTabItem(numberOfEvents = favouriteLiveEventsCount))

                if (streamedLiveEventsCount > 0)
                    add(StreamTabItem(numberOfEvents = streamedLiveEventsCount))

                // With sports [A favourite, B favourite, C], lastFavouriteId is B, so only B shows
                // the end divider, which separates the favourite sports from the rest.
                val lastFavouriteId = events.lastOrNull { it.isFavourite }?.id
                addAll(events.map { event ->
                    LiveSportTabItem(
                        sportId = event.id,
                        name = event.name,
                        numberOfEvents = liveEventsCounts[event.code],
                        isEndDividerVisible = event.id == lastFavouriteId
                    )
                })
            }
        }.flowOn(dispatchersProvider.defaultDispatcher)
    }
}
