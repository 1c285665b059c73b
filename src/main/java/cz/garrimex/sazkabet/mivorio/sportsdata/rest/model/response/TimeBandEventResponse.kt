/*
 * Holds the list of events found under a JSON "events" key, read and written through Moshi.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeBandEventResponse(
    @Json(name = "events") val events: List<EventResponse>,
)
