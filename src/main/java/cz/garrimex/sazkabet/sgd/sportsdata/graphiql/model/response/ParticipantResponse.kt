/*
 * Holds one participant read from JSON: a required id, a name and a side of type
 * TeamResponse.Side.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParticipantResponse(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String,
        @Json(name = "roleCode") val roleCode: TeamResponse.Side
)
