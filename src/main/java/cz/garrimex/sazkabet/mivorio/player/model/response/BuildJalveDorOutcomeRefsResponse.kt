/*
 * Wraps a single required outcome reference string read from the JSON key outcomeRef.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildJalveDorOutcomeRefsResponse(
	@Json(name = "outcomeRef") val outcomeRef: String
)
