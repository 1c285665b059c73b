/*
 * Holds one clock reading parsed by ClockResponseJsonAdapter: offset and lastUpdate must be
 * present and non-null in the JSON, while state may be null or absent.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.ZonedDateTime

import app.betting3.ClockState

@JsonClass(generateAdapter = true)
data class ClockResponse(
        @Json(name = "offset")
        var offset: Long,
        @Json(name = "lastUpdate")
        var lastUpdate: ZonedDateTime,
        @Json(name = "state")
        var state: ClockState?
)
