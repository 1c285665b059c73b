/*
 * Holds one score JSON object, read by Moshi through its snake_case keys. Every field is required
 * except period_index, which is nullable. The code and period_code values map to enum-like types.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.websock.data.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.betting3.PeriodType
import app.betting3.FactType as ScoreCode

@JsonClass(generateAdapter = true)
data class ScorePayload(
    @Json(name = "code")
    val code: ScoreCode,
    @Json(name = "ev_id")
    val evId: Int,
    @Json(name = "participant_id")
    val participantId: String,
    @Json(name = "period_code")
    val periodCode: PeriodType,
    @Json(name = "period_index")
    val periodIndex: Int?,
    @Json(name = "value")
    val value: String
)
