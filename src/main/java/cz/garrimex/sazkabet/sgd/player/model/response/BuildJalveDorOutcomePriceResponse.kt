package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

/**
 * Build Bet Slip Outcome Price Response.
 */
@JsonClass(generateAdapter = true)
data class BuildJalveDorOutcomePriceResponse(
  @param:Json(name = "american") val american: String,
  @param:Json(name = "decimal") val decimal: BigDecimal,
  @param:Json(name = "denominator") val denominator: Int,
  @param:Json(name = "numerator") val numerator: Int,
  @param:Json(name = "priceTypeRef") val priceTypeRef: String,
  @param:Json(name = "handicapLow") val handicapLow: String?,
  @param:Json(name = "handicapHigh") val handicapHigh: String?,
)
