/*
 * Holds one participant as read from JSON. The id, name and side are all required, non-null
 * fields.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParticipantResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "roleCode") val roleCode: TeamResponse.Side
)
