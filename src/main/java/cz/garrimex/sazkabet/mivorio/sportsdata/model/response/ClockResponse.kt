/*
 * Mutable model of a clock reading: an offset, the time of its last update and an optional state,
 * each bound to the same-named JSON key.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.betting3.ClockState
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class ClockResponse(
    @Json(name = "offset")
    var offset: Long,

    @Json(name = "lastUpdate")
    var lastUpdate: ZonedDateTime,

    @Json(name = "state")
    var state: ClockState?,
)
