/*
 * Converts ChlupotocConfigResponse to and from a JSON object with one "display" field using Moshi.
 * fromJson walks the object's keys, parses the matching one with a primitive boolean adapter and
 * skips all others. It builds the data class only after the object is closed. toJson writes the
 * same single-field shape back.
 */
package cz.garrimex.sazkabet.chlupotoc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class ChlupotocConfigResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChlupotocConfigResponse>() {
  /**
   * selectName returns 0 for "display" and -1 for any other name, which drives the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("display")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.javaPrimitiveType, emptySet(),
      "display")

  public override fun toJson(writer: JsonWriter, `value_`: ChlupotocConfigResponse?): Unit {
    // Null is rejected here, so callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display")
    booleanAdapter.toJson(writer, value_.display)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ChlupotocConfigResponse {
    var display: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for display throws instead of leaving the field unset.
        0 -> display = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display",
            "display", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws, so {} fails rather than defaulting to false; if the key repeats, the
    // last value wins.
    return ChlupotocConfigResponse(
        display = display ?: throw Util.missingProperty("display", "display", reader)
    )
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ChlupotocConfigResponse").append(')') }
}
