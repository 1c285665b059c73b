/*
 * Carries a clock update for one event, mapping snake_case JSON keys such as ev_id and period_code
 * to Kotlin properties. Only periodIndex is nullable; every other property must appear with a
 * non-null value when Moshi reads it.
 */
package cz.garrimex.sazkabet.mivorio.websocket.model.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.betting3.ClockState
import app.betting3.PeriodType
import cz.garrimex.sazkabet.mivorio.moshiadapters.WebSockZonedDateTime
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class ClockPayload(@Json(name = "ev_id") val evId: Int,
                        @Json(name = "last_update") @WebSockZonedDateTime val lastUpdate:
                        ZonedDateTime,
                        @Json(name = "offset") val offset: Long,
                        @Json(name = "period_code") val periodCode: PeriodType,
                        @Json(name = "period_index") val periodIndex: Int?,
                        @Json(name = "state") val state: ClockState)
