/*
 * Converts serve statistics between JSON and MatchStatsResponse, reading through two shared
 * delegates: one for the four Float fields and one for the three Int fields. fromJson collects
 * values by options index and builds the result after endObject, and toJson writes the seven keys
 * back in the same order. Nothing is required, so an empty object {} decodes to a
 * MatchStatsResponse with every field null.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MatchStatsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MatchStatsResponse>() {
  /**
   * The index order must match the when branches: 1st_serve_pts is entry 4 and fills
   * firstServePoints.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("doublef_set", "doublef_match",
      "aces_set", "aces_match", "1st_serve_pts", "2nd_serve_pts", "1st_serve_ok")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "doubleFaultsPerSet")

  /**
   * The boxed Int type lets JSON null decode to null. A fractional value such as 2.5 is rejected
   * by the reader rather than truncated.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "firstServePoints")

  /**
   * Missing keys and JSON nulls both leave a field null, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): MatchStatsResponse {
    var doubleFaultsPerSet: Float? = null
    var doubleFaultsPerMatch: Float? = null
    var acesPerSet: Float? = null
    var acesPerMatch: Float? = null
    var firstServePoints: Int? = null
    var secondServePoints: Int? = null
    var firstServeSuccess: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> doubleFaultsPerSet = nullableFloatAdapter.fromJson(reader)
        1 -> doubleFaultsPerMatch = nullableFloatAdapter.fromJson(reader)
        2 -> acesPerSet = nullableFloatAdapter.fromJson(reader)
        3 -> acesPerMatch = nullableFloatAdapter.fromJson(reader)
        4 -> firstServePoints = nullableIntAdapter.fromJson(reader)
        5 -> secondServePoints = nullableIntAdapter.fromJson(reader)
        6 -> firstServeSuccess = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discarding the value of an unknown key, nested content included, keeps the reader
          // aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MatchStatsResponse(
        doubleFaultsPerSet = doubleFaultsPerSet,
        doubleFaultsPerMatch = doubleFaultsPerMatch,
        acesPerSet = acesPerSet,
        acesPerMatch = acesPerMatch,
        firstServePoints = firstServePoints,
        secondServePoints = secondServePoints,
        firstServeSuccess = firstServeSuccess
    )
  }

  /**
   * Writes all seven keys in options order, whether or not their values are null.
   */
  override fun toJson(writer: JsonWriter, value: MatchStatsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("doublef_set")
    nullableFloatAdapter.toJson(writer, value.doubleFaultsPerSet)
    writer.name("doublef_match")
    nullableFloatAdapter.toJson(writer, value.doubleFaultsPerMatch)
    writer.name("aces_set")
    nullableFloatAdapter.toJson(writer, value.acesPerSet)
    writer.name("aces_match")
    nullableFloatAdapter.toJson(writer, value.acesPerMatch)
    writer.name("1st_serve_pts")
    nullableIntAdapter.toJson(writer, value.firstServePoints)
    writer.name("2nd_serve_pts")
    nullableIntAdapter.toJson(writer, value.secondServePoints)
    writer.name("1st_serve_ok")
    nullableIntAdapter.toJson(writer, value.firstServeSuccess)
    writer.endObject()
  }

  /**
   * The capacity of 40 equals the label length: 21 + 18 + 1.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MatchStatsResponse").append(')') }
}
