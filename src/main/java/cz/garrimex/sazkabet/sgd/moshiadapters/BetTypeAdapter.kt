/*
 * Moshi adapter that maps BetType to JSON strings through a one-entry table.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import cz.garrimex.sazkabet.sgd.player.model.BetType

object BetTypeAdapter {

  private val betTypeMap = mapOf(
    "BYOS" to BetType.COMBI
  )

  @FromJson
  fun fromJson(value: String): BetType {
    // Every string other than BYOS reads as AKO_OR_SINGLE.
    return betTypeMap.getOrDefault(value, BetType.AKO_OR_SINGLE)
  }

  @ToJson
  fun toJson(value: BetType): String {
    // Only COMBI has a key; AKO_OR_SINGLE makes first throw NoSuchElementException.
    return betTypeMap.entries.first { (_, betType) -> betType == value }.key
  }
}
