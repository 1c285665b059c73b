/*
 * Carries one fact about an event participant: its code, the event and participant ids, the period
 * code with an optional index, and the value as text.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.websocket.model.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.betting3.FactType as FactCode
import app.betting3.PeriodType as PeriodCode

@JsonClass(generateAdapter = true)
data class FactPayload(
    @Json(name = "code") val code: FactCode,
    @Json(name = "ev_id") val evId: Int,
    @Json(name = "participant_id") val participantId: String,
    @Json(name = "period_code") val periodCode: PeriodCode,
    @Json(name = "period_index") val periodIndex: Int?,
    @Json(name = "value") val value: String
)
