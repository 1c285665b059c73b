/*
 * Exposes one sport's events as a flow paired with websocket status, by asking the event
 * repository for a drilldown selection keyed by the sport id.
 */
package cz.garrimex.sazkabet.velderio.events.specialoffers

import app.events2.EventRepository
import app.feed.DataWithWebSocketStatus
import kotlinx.coroutines.flow.Flow
import app.model.event.EventPreview
import app.galnetix.EventSelection

class SpecialOffersEventsRepository(
    private val eventListsDataSource: EventRepository,
) {

    fun observeEvents(
        sportId: String
    ): Flow<DataWithWebSocketStatus<List<EventPreview>>> = eventListsDataSource.fetchMatchEvents(
        EventSelection.Drilldown(id = sportId)
    )
}
