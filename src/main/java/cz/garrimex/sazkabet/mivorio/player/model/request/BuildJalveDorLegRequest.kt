/*
 * Request body for one leg: a document id, the outcomes it covers and the leg's options, each
 * under a JSON key equal to its property name.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildJalveDorLegRequest(
    @Json(name = "documentId")
    val documentId: String,
    @Json(name = "outcomes")
    val outcomes: List<BuildJalveDorOutcomeRequest>,
    @Json(name = "options")
    val options: BuildJalveDorLegOptionsRequest,
)
