/*
 * Models a reply whose "events" list may be absent or null, leaving events null.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDataResponse(
    @Json(name = "events") val events: List<EventResponse>?
)
