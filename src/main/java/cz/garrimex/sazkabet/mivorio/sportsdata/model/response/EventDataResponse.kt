/*
 * Wraps the events list of a response; the list may be absent or null in the JSON.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDataResponse(
    @Json(name = "events") val events: List<EventResponse>?
)
