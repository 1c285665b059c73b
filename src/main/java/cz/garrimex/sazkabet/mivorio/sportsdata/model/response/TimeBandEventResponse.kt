/*
 * Wraps the required events array of one time band as a list.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeBandEventResponse(
    @Json(name = "events")
    val events: List<EventResponse>
)
