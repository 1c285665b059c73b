/*
 * Holds an optional events list. A missing or null events key leaves it null.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDataResponse(
    @Json(name = "events") val events: List<EventResponse>?,
)
