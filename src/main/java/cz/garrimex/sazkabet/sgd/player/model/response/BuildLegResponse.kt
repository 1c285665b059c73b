/*
 * Holds a built leg read from JSON: a document id, its options and its outcome references, each
 * required and non-null.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildLegResponse(
    @Json(name = "documentId") val documentId: String,
    @Json(name = "options") val options: BuildJalveDorOptionsResponse,
    @Json(name = "outcomes") val outcomes: List<BuildJalveDorOutcomeRefsResponse>
)
