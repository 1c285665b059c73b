/*
 * Converts between JSON strings and ScoreType tags: fromJson looks the string up in tagMap and
 * falls back to UNKNOWN, and toJson reverse-searches the same map.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import betting.ScoreType as OutcomeTag

object OutcomeTagAdapter {

  private val tagMap = mapOf(
    "SCORE" to OutcomeTag.SCORE
  )

  @FromJson
  fun fromJson(value: String): OutcomeTag {
    return tagMap.getOrDefault(value, OutcomeTag.UNKNOWN)
  }

  @ToJson
  fun toJson(value: OutcomeTag): String {
    return tagMap.entries.first { (_, status) -> status == value }.key
  }
}
