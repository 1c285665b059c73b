/*
 * Maps the JSON keys documentId, options and outcomes onto three non-null properties, so none of
 * them may be absent or null when read.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildLegResponse(
    @Json(name = "documentId")
    val documentId: String,
    @Json(name = "options")
    val options: BuildJalveDorOptionsResponse,
    @Json(name = "outcomes")
    val outcomes: List<BuildJalveDorOutcomeRefsResponse>,
)
