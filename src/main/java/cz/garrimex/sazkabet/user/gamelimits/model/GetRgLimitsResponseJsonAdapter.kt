/*
 * Converts GetRgLimitsResponse to and from a JSON object with one required integer field,
 * ActualLimitAmount. fromJson matches each key against a prebuilt options table and fills a local
 * that must be set by the end. toJson writes that one field back out.
 */
package cz.garrimex.sazkabet.user.gamelimits.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetRgLimitsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetRgLimitsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ActualLimitAmount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "actualLimitAmount")

  override fun fromJson(reader: JsonReader): GetRgLimitsResponse {
    var actualLimitAmount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any other key, whose name and value
      // are then skipped.
      when (reader.selectName(options)) {
        // A present but null value fails at once; if the key repeats, the last value wins.
        0 -> actualLimitAmount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("actualLimitAmount", "ActualLimitAmount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, as in {}, a missing-property error is thrown.
    return GetRgLimitsResponse(
        actualLimitAmount = actualLimitAmount ?: throw Util.missingProperty("actualLimitAmount",
            "ActualLimitAmount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetRgLimitsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ActualLimitAmount")
    intAdapter.toJson(writer, value_.actualLimitAmount)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GetRgLimitsResponse").append(')') }
}
