/*
 * Moshi adapter that maps MultiplierType, imported as BonusType, to and from JSON strings through
 * a one-entry table.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import betting.MultiplierType as BonusType

object BonusTypeAdapter {

  private val bonusTypeMap = mapOf(
    "WINNINGS_PERCENTAGE_MULTIPLIER" to BonusType.WINNINGS_PERCENTAGE_MULTIPLIER
  )

  @FromJson
  fun fromJson(value: String): BonusType {
    // Any other string reads as UNKNOWN.
    return bonusTypeMap.getOrDefault(value, BonusType.UNKNOWN)
  }

  @ToJson
  fun toJson(value: BonusType): String {
    // Only WINNINGS_PERCENTAGE_MULTIPLIER has a key; UNKNOWN makes first throw
    // NoSuchElementException.
    return bonusTypeMap.entries.first { (_, status) -> status == value }.key
  }
}
