/*
 * Reads and writes AveragesSideResponse as a JSON object with three integer keys. fromJson matches
 * each key by index and parses its value with a single Int adapter. Only after endObject does it
 * check that all three keys were seen. toJson emits the three keys in a fixed order, whatever
 * order the input had.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AveragesSideResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AveragesSideResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("avg_against", "avg_for",
      "avg_total_match")

  /**
   * One Int adapter serves all three fields, so a fractional JSON number such as 2.5 cannot be
   * read as Int and fails.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "avgAgainst")

  override fun fromJson(reader: JsonReader): AveragesSideResponse {
    var avgAgainst: Int? = null
    var avgFor: Int? = null
    var avgTotal: Int? = null
    reader.beginObject()
    // If a key repeats, its later value replaces the earlier one. Unknown keys are skipped
    // together with their values, so the reader stays positioned on the next name.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avgAgainst = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("avgAgainst", "avg_against", reader)
        1 -> avgFor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avgFor", "avg_for",
            reader)
        2 -> avgTotal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avgTotal",
            "avg_total_match", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws with both the Kotlin name and the JSON name; for example, an object
    // lacking "avg_for" reports avgFor and avg_for.
    return AveragesSideResponse(
        avgAgainst = avgAgainst ?: throw Util.missingProperty("avgAgainst", "avg_against", reader),
        avgFor = avgFor ?: throw Util.missingProperty("avgFor", "avg_for", reader),
        avgTotal = avgTotal ?: throw Util.missingProperty("avgTotal", "avg_total_match", reader)
    )
  }


  override fun toJson(writer: JsonWriter, value_: AveragesSideResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avg_against")
    intAdapter.toJson(writer, value_.avgAgainst)
    writer.name("avg_for")
    intAdapter.toJson(writer, value_.avgFor)
    writer.name("avg_total_match")
    intAdapter.toJson(writer, value_.avgTotal)
    writer.endObject()

  }


  public override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("AveragesSideResponse").append(')')
  }




}
