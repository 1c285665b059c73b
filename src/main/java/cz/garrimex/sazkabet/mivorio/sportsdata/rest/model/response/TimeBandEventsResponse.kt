/*
 * Wraps the time band data object found under the top-level JSON "data" key.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeBandEventsResponse(
    @Json(name = "data") val data: TimeBandEventsDataResponse,
)
