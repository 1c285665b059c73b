/*
 * Feeds the user's favourite events into a sport-filtered event list. On creation, the view model
 * binds the favourites stream, unfiltered, through the delegated SportFilterActions and runs the
 * results through the injected EventGrouping.
 */
package favourites.events2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ellato.SportFilterActions
import velderio.events.grouping.EventGrouping
import velderio.favourites.FetchFavouriteEventsUseCase

class FavouriteEventsViewModel(

    private val fetchFavouriteEventsUseCase: FetchFavouriteEventsUseCase,
    private val eventsBySportsAndLeagueGrouping: EventGrouping,
    private val eventListDelegate: SportFilterActions,

    ) : ViewModel(), SportFilterActions by eventListDelegate {
    init {
        loadEvents()
    }

    private fun loadEvents() {

        // fetchEvents is passed as a lambda so the delegate invokes it itself, and filter = { true
        // } keeps every favourite.
        bindEventSource(
            scope = viewModelScope,
            fetchEvents = {
                fetchFavouriteEventsUseCase
                    .observeFavourites(
                        filter = { true }
                    )
            },
            transformEvents = eventsBySportsAndLeagueGrouping::group,
        )
    }
}
