/*
 * Reads and writes FurrySpinResponse as a JSON object holding one integer "points" field via
 * Moshi. fromJson walks the keys, parses the matching one with a primitive int adapter and skips
 * unknown names together with their values. It constructs the result only after endObject.
 */
package cz.garrimex.sazkabet.chlupotoc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class FurrySpinResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FurrySpinResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("points")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "points")

  public override fun toJson(writer: JsonWriter, `value_`: FurrySpinResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("points")
    intAdapter.toJson(writer, value_.points)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): FurrySpinResponse {
    var points: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for points throws instead of leaving the field unset.
        0 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "points" never appeared, missingProperty throws; if it appeared twice, the last value
    // read is used.
    return FurrySpinResponse(
        points = points ?: throw Util.missingProperty("points", "points", reader)
    )
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FurrySpinResponse").append(')') }
}
