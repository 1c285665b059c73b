/*
 * Builds the flat item list for the special offers screen on the default dispatcher. Each league's
 * collapse flag comes from SpecialOffersState, which the list delegate replaces whenever a header
 * item reaches it.
 */
package cz.garrimex.sazkabet.velderio.events.specialoffers

import app.settings.DispatcherSet
import eventitems.EventItem
import velderio.events.grouping.EventListItemMapper
import kotlinx.coroutines.withContext
import app.model.event.EventPreview

class ComposeSpecialOffersEventsUseCase(
    private val eventUiConverter: EventListItemMapper,
    private val dispatchersProvider: DispatcherSet
) {

    suspend operator fun invoke(
        input: List<EventPreview>,
        eventsState: SpecialOffersState
    ): List<EventItem> = withContext(dispatchersProvider.defaultDispatcher) {
        // Leagues ordered by display order; a collapsed league contributes only its header item.
        input.groupBy { it.league }
            .entries.sortedBy { it.key.displayOrder }
            .flatMap { (league, events) ->
                val isCollapsed = eventsState.isLeagueCollapsed(league.leagueId)
                buildList {
                    add(eventUiConverter.leagueCollapsedItem(league, isCollapsed))
                    if (!isCollapsed) {
                        addAll(eventUiConverter.buildEventItems(events, itemType = 1))
                    }
                }
            }
    }
}
