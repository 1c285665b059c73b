/*
 * Loads streamed match events and groups them by sport and league in live mode. Sport-filter
 * actions are forwarded to the injected delegate.
 */
package eventlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events2.EventRepository
import app.filter.MatchType
import app.galnetix.EventSelection
import ellato.SportFilterActions
import velderio.events.grouping.EventGrouping

class StreamedEventsViewModel(
    private val eventListsDataSource: EventRepository,
    private val eventsBySportsAndLeagueGrouping: EventGrouping,
    private val eventListDelegate: SportFilterActions
) : ViewModel(),
    SportFilterActions by eventListDelegate {

    /**
     * Loading begins at construction, so the UI needs no separate start call.
     */
    init {
        fetchEvents()
    }

    private fun fetchEvents() {
        bindEventSource(
            scope = viewModelScope,
            fetchEvents = { eventListsDataSource.fetchMatchEvents(EventSelection.Streams) },
            transformEvents = { events, groupState ->
                eventsBySportsAndLeagueGrouping.group(
                    events = events,
                    eventsState = groupState,
                    contentMode = MatchType.LIVE
                )
            }
        )
    }
}
