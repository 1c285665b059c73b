/*
 * Top-level wrapper: the required data key holds the time band data object.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeBandEventsResponse(
    @Json(name = "data")
    val data: TimeBandEventsDataResponse
)
