/*
 * Search row of view type 1 for one event, which also supplies an icon name taken from its sport.
 * Type checks compare only the event id, so the same event with a changed state or name is the
 * same type but not the same item.
 */
package search2

import app.event.state.EventStateWrapper
import app.image2.IconRequest
import app.text.toSlug
import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName

data class SearchEventItem(
    val eventId: String,
    val eventName: String,
    val sportName: String?,
    val leagueName: LeagueName,
    val isLive: Boolean,
    val state: EventStateWrapper?,
) : SearchItem, IconRequest {
    /**
     * Computed once at construction; a null sport name becomes an empty string before it is
     * slugged.
     */
    private val normalizedSportName = sportName.orEmpty().toSlug()

    private val VIEW_TYPE: Int = 1

    override fun isSameItem(other: SearchItem): Boolean {
        return this == other
    }

    override fun isSameType(other: SearchItem): Boolean {
        return other is SearchEventItem && this.eventId == other.eventId
    }

    override val viewType: Int
        get() = VIEW_TYPE

    override val iconName: String
        get() = normalizedSportName
}
