/*
 * Defines the parsed form of one fact message. Each field is required and non-null except
 * periodIndex, which may be null or absent.
 */
package cz.garrimex.sazkabet.mivorio.websocket.model.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.betting3.FactType
import app.betting3.PeriodType

@JsonClass(generateAdapter = true)
data class FactPayload(
  @Json(name = "code") val code: FactType,
  @Json(name = "ev_id") val evId: Int,
  @Json(name = "participant_id") val participantId: String,
  @Json(name = "period_code") val periodCode: PeriodType,
  @Json(name = "period_index") val periodIndex: Int?,
  @Json(name = "value") val value: String,
)
