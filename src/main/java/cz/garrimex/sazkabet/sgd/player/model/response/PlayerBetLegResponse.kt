/*
 * Holds one leg of a player bet: a document id, its options object and its outcome list, each
 * taken from its matching JSON key.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerBetLegResponse(
    @Json(name = "documentId")
    val documentId: String,
    @Json(name = "options")
    val options: PlayerBetOptionsResponse,
    @Json(name = "outcomes")
    val outcomes: List<PlayerOutcomeResponse>
)
