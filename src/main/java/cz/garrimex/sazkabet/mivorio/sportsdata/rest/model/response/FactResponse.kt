/*
 * Holds one fact with a required type and a nullable value and participant id, and only value can
 * change after decoding.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.betting3.FactType as FactCode

@JsonClass(generateAdapter = true)
data class FactResponse(
        @Json(name = "type") val type: FactCode,
        @Json(name = "value") var value: String?,
        @Json(name = "participantId") val participantId: String?
) {
}
