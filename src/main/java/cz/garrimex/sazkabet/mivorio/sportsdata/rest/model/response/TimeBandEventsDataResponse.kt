/*
 * Holds the list of time bands found under a JSON "timeBandEvents" key.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeBandEventsDataResponse(
    @Json(name = "timeBandEvents") val timeBandEvents: List<TimeBandEventResponse>,
)
