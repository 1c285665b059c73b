/*
 * Plain event data with the same fields as SearchEventItem, but with no view type, match rules or
 * icon name.
 */
package search2

import app.event.state.EventStateWrapper
import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName

data class SearchEventPreview(
    val eventId: String,
    val eventName: String,
    val sportName: String?,
    val leagueName: LeagueName,
    val isLive: Boolean,
    val state: EventStateWrapper?,
)
