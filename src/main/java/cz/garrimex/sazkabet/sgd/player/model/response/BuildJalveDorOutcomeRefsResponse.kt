package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Build Bet Slip Outcome Refs Response.
 *
 * @param outcomeRef Идентификатор исхода.
 */
@JsonClass(generateAdapter = true)
data class BuildJalveDorOutcomeRefsResponse(
  @param:Json(name = "outcomeRef") val outcomeRef: String,
)
