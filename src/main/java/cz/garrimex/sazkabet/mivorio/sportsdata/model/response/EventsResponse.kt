/*
 * Holds one required EventDataResponse, read from the JSON key "data".
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventsResponse(
        @Json(name = "data")
        val data: EventDataResponse
)
