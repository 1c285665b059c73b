/*
 * Holds one bet leg of a place-bet request: a document id, its leg options and its outcomes, all
 * required and non-null.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceBetLegRequest(
    @Json(name = "documentId")
    val documentId: String,
    @Json(name = "options")
    val legsOptions: PlaceBetLegsOptionsRequest,
    @Json(name = "outcomes")
    val outcomes: List<PlaceBetLegOutcomeRequest>
)
