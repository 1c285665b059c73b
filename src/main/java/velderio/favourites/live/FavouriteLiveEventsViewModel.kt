/*
 * Supplies the favourite live events screen by binding an event source that observes favourite
 * events, keeps only live ones and groups them with the current filter in LIVE mode. Sport filter
 * actions go to eventListDelegate.
 */
package velderio.favourites.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ellato.SportFilterActions
import app.filter.MatchType
import velderio.events.grouping.EventGrouping
import velderio.favourites.FetchFavouriteEventsUseCase

class FavouriteLiveEventsViewModel(
    private val fetchFavouriteEventsUseCase: FetchFavouriteEventsUseCase,
    private val eventsBySportsAndLeagueGrouping: EventGrouping,
    private val eventListDelegate: SportFilterActions,
) : ViewModel(), SportFilterActions by eventListDelegate {

    /**
     * Loading starts in init, so the source is bound once for each view model instance.
     */
    init {
        loadEvents()
    }

    private fun loadEvents() = bindEventSource(
        scope = viewModelScope,
        fetchEvents = {
            // Only live favourite events are kept
            fetchFavouriteEventsUseCase.observeFavourites(null) {
                isLive
            }
        },
        transformEvents = { events, filter ->
            eventsBySportsAndLeagueGrouping.group(events, filter, contentMode = MatchType.LIVE)
        }
    )
}
