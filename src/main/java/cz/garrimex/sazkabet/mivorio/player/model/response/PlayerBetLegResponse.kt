/*
 * One leg: a documentId string, its options and a list of outcomes, all non-null and mapped to
 * JSON keys of the same names.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerBetLegResponse(
    @Json(name = "documentId") val documentId: String,
    @Json(name = "options") val options : PlayerBetOptionsResponse,
    @Json(name = "outcomes") val outcomes : List<PlayerOutcomeResponse>
)
