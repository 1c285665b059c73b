/*
 * Builds the favourites tabs from two sources: favourite event IDs, resolved to match events
 * through the event repository, and favourite league IDs. Each source becomes a tab item carrying
 * a count, or null when it is empty. fetchTabs combines the latest value of each, with events
 * listed before leagues.
 */
package favourites.usecase2

import app.events2.EventRepository
import app.feed.ConnectionState
import app.feed.DataWithWebSocketStatus
import app.feed.map
import app.galnetix.EventSelection
import cz.garrimex.sazkabet.velderio.favourites.FavouritesListItem
import favourites.usecase.ObserveFavouriteEvents
import zalbetia.FavouriteLeaguesSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
class FetchFavouritesTabsUseCase(
    private val eventListsDataSource: EventRepository,
    private val fetchFavouriteEventIdsUseCase: ObserveFavouriteEvents,
    private val fetchFavouriteLeagueIdsUseCase: FavouriteLeaguesSource,
) {

    /**
     * flatMapLatest cancels the previous repository query whenever the favourite IDs change, so
     * only results for the current IDs reach the map below.
     */
    private fun fetchFavouriteEvents(): Flow<DataWithWebSocketStatus<FavouritesListItem.Events>?> {
        return fetchFavouriteEventIdsUseCase.getFavouriteEventIds()
                .flatMapLatest { eventIds ->
                    if (eventIds.isNotEmpty()) {
                        eventListsDataSource.fetchMatchEvents(
                                fetchEventListQuery = EventSelection.EventIds(eventIds),
                        )
                    } else {
                        // With no IDs the repository is not queried; the empty list below becomes
                        // a null tab.
                        flowOf(DataWithWebSocketStatus(emptyList()))
                    }
                }
                .map { dataWithWebSocketStatus ->
                    dataWithWebSocketStatus.map { FavouritesListItem.Events(dataWithWebSocketStatus.data.size) }
                            .let { item ->
                                // No events tab when there are no favourite events
                                if (dataWithWebSocketStatus.data.isEmpty()) null else item
                            }
                }
    }

    /**
     * For example, three league IDs give Leagues(3), and an empty set gives null.
     */
    private fun fetchFavouriteLeagues(): Flow<FavouritesListItem.Leagues?> {
        return fetchFavouriteLeagueIdsUseCase
                .observeFavouriteLeagueIds()
                .map { it.takeIf { it.isNotEmpty() }?.let { FavouritesListItem.Leagues(it.size) } }
    }

    fun fetchTabs(): Flow<DataWithWebSocketStatus<List<FavouritesListItem>>> {
        // combine first emits once both flows have produced a value, then on each change from
        // either. When the events tab is null, the status falls back to Connected.
        return combine(fetchFavouriteEvents(), fetchFavouriteLeagues()) { favouriteEvents, favouriteLeagues ->
            DataWithWebSocketStatus(
                    data = listOfNotNull(
                            favouriteEvents?.data,
                            favouriteLeagues,
                    ),
                    status = favouriteEvents?.status ?: ConnectionState.Connected,
            )
        }
    }
}
