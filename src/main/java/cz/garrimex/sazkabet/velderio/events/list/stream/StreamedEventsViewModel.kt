/*
 * Builds a list of events that carry video. The delegated loadEvents receives two lambdas: one
 * that asks the data source for video media only, and one that groups the results by league at
 * sport level. All state and loading logic live in the delegate.
 */
package cz.garrimex.sazkabet.velderio.events.list.stream

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datasource.EventListsDataSource
import delegate.EventListDelegate
import app.galnetix.CategoryType as DrilldownLevel
import app.betting3.MediaProviderType as MediaType
import grouping.EventsByLeagueGrouping

class StreamedEventsViewModel(
    private val eventListsDataSource: EventListsDataSource,
    private val eventsByLeagueGrouping: EventsByLeagueGrouping,
    private val eventListDelegate: EventListDelegate
) : ViewModel(),
    EventListDelegate by eventListDelegate {

    init {
        // Loading starts during construction, so the delegate gets its lambdas once for the whole
        // life of this view model.
        fetchEvents()
    }

    private fun fetchEvents() {
        loadEvents(
            scope = viewModelScope,
            // Only events that offer a video stream
            fetchEvents = { eventListsDataSource.getEvents(includeVideo = true, mediaTypes = listOf(MediaType.VIDEO)) },
            transformEvents = { events -> eventsByLeagueGrouping.group(events, listOf(DrilldownLevel.SPORT)) }
        )
    }
}
