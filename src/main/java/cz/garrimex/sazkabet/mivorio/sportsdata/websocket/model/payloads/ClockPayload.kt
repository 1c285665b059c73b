/*
 * Holds one clock update for an event: the last update time, a Long offset, the period code with
 * an optional index, and the clock state. last_update is read through the WebSockZonedDateTime
 * qualifier.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.websocket.model.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.sazkabet.mivorio.moshiadapters.WebSockZonedDateTime
import java.time.ZonedDateTime
import app.betting3.ClockState
import app.betting3.PeriodType as PeriodCode

@JsonClass(generateAdapter = true)
data class ClockPayload(
    @Json(name = "ev_id") val evId: Int,
    @WebSockZonedDateTime @Json(name = "last_update") val lastUpdate: ZonedDateTime,
    @Json(name = "offset") val offset: Long,
    @Json(name = "period_code") val periodCode: PeriodCode,
    @Json(name = "period_index") val periodIndex: Int?,
    @Json(name = "state") val state: ClockState
)
