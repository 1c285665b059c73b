/*
 * Maps AnalysisResponse to and from a JSON object whose keys start with capitals while the Kotlin
 * properties do not. fromJson fills three nullable locals in whatever order the keys arrive and
 * constructs the object only after endObject. toJson writes AwayTeam, HomeTeam and Text in that
 * fixed order.
 */
package cz.garrimex.sazkabet.obvovan.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnalysisResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AnalysisResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("AwayTeam",
      "HomeTeam", "Text")

  /**
   * A single String adapter serves all three properties, even though it is requested under the
   * awayTeam name.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "awayTeam")

  override fun fromJson(reader: JsonReader): AnalysisResponse {
    var awayTeam: String? = null
    var homeTeam: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            awayTeam = stringAdapter.fromJson(reader)
            // Util.unexpectedNull receives both the Kotlin property and the JSON key, so an
            // explicit "AwayTeam": null is reported as awayTeam at key AwayTeam.
            if (awayTeam == null) throw Util.unexpectedNull("awayTeam", "AwayTeam", reader)
        }
        1 -> {
            homeTeam = stringAdapter.fromJson(reader)
            if (homeTeam == null) throw Util.unexpectedNull("homeTeam", "HomeTeam", reader)
        }
        2 -> {
            text = stringAdapter.fromJson(reader)
            if (text == null) throw Util.unexpectedNull("text", "Text", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The required keys are checked only after the object closes, in property order, so
    // {"Text":"x"} fails on awayTeam before homeTeam is examined.
    reader.endObject()
    return AnalysisResponse(
        awayTeam = awayTeam ?: throw Util.missingProperty("awayTeam", "AwayTeam", reader),
        homeTeam = homeTeam ?: throw Util.missingProperty("homeTeam", "HomeTeam", reader),
        text = text ?: throw Util.missingProperty("text", "Text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AnalysisResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AwayTeam")
    stringAdapter.toJson(writer, value_.awayTeam)
    writer.name("HomeTeam")
    stringAdapter.toJson(writer, value_.homeTeam)
    writer.name("Text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("AnalysisResponse").append(')')
  }
}
