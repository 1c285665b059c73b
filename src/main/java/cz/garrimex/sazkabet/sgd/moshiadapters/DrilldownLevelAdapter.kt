/*
 * Moshi adapter that maps the JSON integers 2, 3 and 4 to CategoryType, imported as
 * DrilldownLevel, as SPORT, COUNTRY and LEAGUE, and back.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import app.galnetix.CategoryType as DrilldownLevel

object DrilldownLevelAdapter {

  private val levelMap = mapOf(
    2 to DrilldownLevel.SPORT,
    3 to DrilldownLevel.COUNTRY,
    4 to DrilldownLevel.LEAGUE
  )

  @FromJson
  fun fromJson(value: Int): DrilldownLevel {
    // Any other number, such as 1 or 5, reads as UNKNOWN.
    return levelMap.getOrDefault(value, DrilldownLevel.UNKNOWN)
  }

  @ToJson
  fun toJson(value: DrilldownLevel): Int {
    // UNKNOWN has no key, so first throws NoSuchElementException.
    return levelMap.entries.first { (_, level) -> level == value }.key
  }
}
