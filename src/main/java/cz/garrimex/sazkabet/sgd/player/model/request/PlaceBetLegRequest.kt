/*
 * Moshi request body for one bet leg: a document id, its leg options and the chosen outcomes, all
 * required.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceBetLegRequest(
    @Json(name = "documentId")
    val documentId: String,
    @Json(name = "options")
    val legsOptions: PlaceBetLegsOptionsRequest,
    @Json(name = "outcomes")
    val outcomes: List<PlaceBetLegOutcomeRequest>,
)
