/*
 * Orders responses ascending by displayOrder; with compareValues, a null displayOrder sorts before
 * any non-null one.
 */
package velderio.events.grouping

import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse
import java.util.Comparator

internal class EventSortComparator : Comparator<EventResponse> {
    override fun compare(o1: EventResponse, o2: EventResponse): Int {
        return compareValues(o1.displayOrder, o2.displayOrder)
    }
}
