/*
 * Holds the required timeBandEvents array, each element one time band with its own events list.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeBandEventsDataResponse(
    @Json(name = "timeBandEvents")
    val timeBandEvents: List<TimeBandEventResponse>
)
