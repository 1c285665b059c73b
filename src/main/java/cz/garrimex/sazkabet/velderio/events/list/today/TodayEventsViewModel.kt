/*
 * Loads today's match events through the delegate. The fetch lambda selects events by today's
 * start-time range. The transform lambda groups them with a groupState the delegate passes in.
 * Loading starts at construction.
 */
package cz.garrimex.sazkabet.velderio.events.list.today

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events2.EventRepository
import app.galnetix.EventSelection
import app.galnetix.StartTimeRange
import ellato.SportFilterActions
import velderio.events.grouping.EventGrouping

class TodayEventsViewModel(
    private val eventListsDataSource: EventRepository,
    private val eventsBySportGrouping: EventGrouping,
    private val eventListDelegate: SportFilterActions
) : ViewModel(),
    SportFilterActions by eventListDelegate {

    init {
        fetchEvents()
    }

    private fun fetchEvents() {
        // Unlike the streamed list's fixed sport level, grouping here depends on the groupState
        // argument that the delegate supplies with each call.
        bindEventSource(
            scope = viewModelScope,
            fetchEvents = { eventListsDataSource.fetchMatchEvents(EventSelection.StartTime(StartTimeRange.TODAY)) },
            transformEvents = { events, groupState -> eventsBySportGrouping.group(events, groupState) }
        )
    }

    /**
     * The fragment calls this from its lifecycle observer. It only resets the delegate's filters
     * and does not fetch events again itself.
     */
    fun onScreenShown() {
        eventListDelegate.resetFilters()
    }
}
