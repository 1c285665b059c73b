/*
 * Orders event previews by their index in the top events state and turns them into list items,
 * with every vertical outcome slot laid out horizontally.
 */
package app.sports.home

import app.betting.outcome2.OutcomeSlot
import app.model.event.EventPreview
import eventitems.EventItem
import velderio.events.grouping.EventListItemMapper
import topevents.TopEventsState

class SportsEventMapper(
    private val eventUiConverter: EventListItemMapper
) {

    fun mapEvents(
        input: List<EventPreview>,
        state: TopEventsState
    ): List<EventItem> {
        return eventUiConverter.buildEventItems(
            previews = input.sortedWith(EventIndexComparator(state)),
            changeOutcomeLayout = ::collapseEvent
        )
    }

    private fun collapseEvent(it: OutcomeSlot): OutcomeSlot {
        // Any other slot type passes through unchanged.
        return if (it is OutcomeSlot.Vertical) {
            OutcomeSlot.Horizontal(it.outcome, false)
        } else {
            it
        }
    }

    private class EventIndexComparator(private val state: TopEventsState) : Comparator<EventPreview> {
        /**
         * sortedWith is stable, so previews whose indexes compare equal keep their input order.
         */
        override fun compare(left: EventPreview, right: EventPreview): Int {
            val leftIndex = state.indexOfEvent(left.id)
            return compareValues(leftIndex, state.indexOfEvent(right.id))
        }
    }
}
