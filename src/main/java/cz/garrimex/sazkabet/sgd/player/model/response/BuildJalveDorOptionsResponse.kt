package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

/**
 * Build Bet Slip Options Response.
 */
@JsonClass(generateAdapter = true)
data class BuildJalveDorOptionsResponse(
  @param:Json(name = "banker") val banker: Boolean,
  @param:Json(name = "handicaps") val handicaps: List<BuildJalveDorHandicapResponse>?,
  @param:Json(name = "inMultiples") val inMultiples: Boolean,
  @param:Json(name = "prices") val prices: List<BuildJalveDorPriceResponse>?,
  @param:Json(name = "winPlace") val winPlace: String,
  @param:Json(name = "group") val group: CombinatorGroup?,
)
