/*
 * Carries one clock update for an event and is decoded by ClockPayloadJsonAdapter. lastUpdate goes
 * through the adapter that Moshi has for the WebSockZonedDateTime qualifier. periodIndex is the
 * only field that may be missing or null.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.websock.data.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.sazkabet.sgd.moshiadapters.WebSockZonedDateTime
import java.time.ZonedDateTime
import app.betting3.ClockState
import app.betting3.PeriodType

@JsonClass(generateAdapter = true)
data class ClockPayload(
    @Json(name = "ev_id") val evId: Int,
    @WebSockZonedDateTime @Json(name = "last_update") val lastUpdate: ZonedDateTime,
    @Json(name = "offset") val offset: Long,
    @Json(name = "period_code") val periodCode: PeriodType,
    @Json(name = "period_index") val periodIndex: Int?,
    @Json(name = "state") val state: ClockState
)
