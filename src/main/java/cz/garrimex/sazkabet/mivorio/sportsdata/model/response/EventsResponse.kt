package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import moshi.Json
import moshi.JsonClass

/**
 * data is non-null, so the generated adapter rejects a missing or null "data".
 */
@JsonClass(generateAdapter = true)
data class EventsResponse(
        @Json(name = "data")
        val data: EventDataResponse
)
