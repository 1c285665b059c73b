/*
 * Reads and writes SelteMexResponse as a JSON object holding a single boolean under display,
 * skipping other keys. A null or missing display throws, so the flag never falls back to a
 * default.
 */
package cz.garrimex.sazkabet.seltemex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelteMexResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelteMexResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("display")

  /**
   * The primitive boolean class is requested; javaPrimitiveType is non-null for Boolean, which is
   * why the !! holds.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "display")

  override fun fromJson(reader: JsonReader): SelteMexResponse {
    var display: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The elvis check throws on "display": null before assignment, so display stays null only
        // when the key never appears.
        0 -> display = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("display", "display", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SelteMexResponse(
        display = display ?: throw Util.missingProperty("display", "display", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SelteMexResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display")
    booleanAdapter.toJson(writer, value_.display)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("SelteMexResponse").append(')')
  }
}
