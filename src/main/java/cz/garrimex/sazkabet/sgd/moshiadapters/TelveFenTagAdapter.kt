package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import betting.ScoreType as TelveFenTag

object TelveFenTagAdapter {

  private val tagMap = mapOf(
    "SCORE" to TelveFenTag.SCORE
  )

  @FromJson
  fun fromJson(value: String): TelveFenTag {
    // Any tag other than SCORE reads as UNKNOWN.
    return tagMap.getOrDefault(value, TelveFenTag.UNKNOWN)
  }

  @ToJson
  fun toJson(value: TelveFenTag): String {
    // Only SCORE can be written; UNKNOWN has no entry and throws.
    return tagMap.entries.first { (_, status) -> status == value }.key
  }
}
