/*
 * Reads and writes a handicap option as a one-field JSON object with Moshi. fromJson matches each
 * name against the options table and reads outcomeRef through the long adapter. It skips unknown
 * names together with their values. toJson throws on a null request and otherwise writes the
 * single field.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BuildJalveDorHandicapOptionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuildJalveDorHandicapOptionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("outcomeRef")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "outcomeRef")

  override fun fromJson(reader: JsonReader): BuildJalveDorHandicapOptionRequest {
    var outcomeRef: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for outcomeRef fails here rather than being treated as absent.
        0 -> outcomeRef = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outcomeRef",
            "outcomeRef", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing outcomeRef fails only after the whole object is read, since the field has no
    // default.
    return BuildJalveDorHandicapOptionRequest(
        outcomeRef = outcomeRef ?: throw Util.missingProperty("outcomeRef", "outcomeRef", reader)
    )
  }

  override fun toJson(writer: JsonWriter, request: BuildJalveDorHandicapOptionRequest?) {
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("outcomeRef")
    longAdapter.toJson(writer, request.outcomeRef)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("BuildJalveDorHandicapOptionRequest").append(')') }
}
