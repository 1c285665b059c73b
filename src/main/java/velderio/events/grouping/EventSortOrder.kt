/*
 * Maps sort options to event comparators; BACKEND_ORDER treats all events as equal.
 */
package velderio.events.grouping

import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse

enum class EventSortOrder(val comparator: Comparator<EventResponse>) {

    DISPLAY_ORDER(compareBy { it.displayOrder }),

    BACKEND_ORDER(compareBy { 0 });
}
