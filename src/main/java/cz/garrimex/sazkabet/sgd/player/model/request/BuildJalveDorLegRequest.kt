/*
 * Request for one leg: a document id, its outcomes and the leg options, all three required with no
 * defaults.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildJalveDorLegRequest(
    @Json(name = "documentId")
    val documentId: String,
    @Json(name = "outcomes")
    val outcomes: List<BuildJalveDorOutcomeRequest>,
    @Json(name = "options")
    val options: BuildJalveDorLegOptionsRequest
)
