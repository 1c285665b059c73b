/*
 * Converts BuildJalveDorHandicapResponse to and from JSON, reading names through a fixed table and
 * keeping the three optional handicap strings apart from the required outcomeRef. fromJson throws
 * only when outcomeRef is null or absent, and toJson always writes all four names in order.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class BuildJalveDorHandicapResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BuildJalveDorHandicapResponse>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("handicapHigh", "handicapLow", "handicapSortRef", "outcomeRef")

  /**
   * Shared by the three nullable handicap fields, whose null results are stored without any check.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "handicapHigh")

  /**
   * Resolves the same String type as stringAdapter; its null result is checked in fromJson, not by
   * the adapter.
   */
  private val outcomeRefAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "outcomeRef")

  override fun fromJson(reader: JsonReader): BuildJalveDorHandicapResponse {
    reader.beginObject()
    var handicapHigh: String? = null
    var handicapLow: String? = null
    var handicapSortRef: String? = null
    var outcomeRef: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> handicapHigh = stringAdapter.fromJson(reader)
        1 -> handicapLow = stringAdapter.fromJson(reader)
        2 -> handicapSortRef = stringAdapter.fromJson(reader)
        3 ->
            outcomeRef = outcomeRefAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                  "outcomeRef", "outcomeRef", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName is needed because selectName leaves an unmatched name unconsumed.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are positional, so they must follow the constructor order; for example,
    // {"outcomeRef":"x"} gives three null handicaps and an outcomeRef of x.
    return BuildJalveDorHandicapResponse(handicapHigh, handicapLow, handicapSortRef, outcomeRef ?:
        throw Util.missingProperty("outcomeRef", "outcomeRef", reader))
  }

  override fun toJson(writer: JsonWriter, value_: BuildJalveDorHandicapResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("handicapHigh")
    // Null handicap values are written as JSON null, which the writer leaves out along with the
    // name unless it is set to serialize nulls.
    stringAdapter.toJson(writer, value_.handicapHigh)
    writer.name("handicapLow")
    stringAdapter.toJson(writer, value_.handicapLow)
    writer.name("handicapSortRef")
    stringAdapter.toJson(writer, value_.handicapSortRef)
    writer.name("outcomeRef")
    outcomeRefAdapter.toJson(writer, value_.outcomeRef)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity of 50 is 21 for "GeneratedJsonAdapter(", 28 for "BuildJalveDorHandicapResponse"
    // and 1 for ")".
    return buildString(50) {
      append("GeneratedJsonAdapter(").append("BuildJalveDorHandicapResponse")
          .append(')')
    }
  }
}
