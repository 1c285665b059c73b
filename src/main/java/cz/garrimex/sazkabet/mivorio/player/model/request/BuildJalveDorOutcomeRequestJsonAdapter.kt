/*
 * Converts BuildJalveDorOutcomeRequest to and from a one-key JSON object such as {"outcomeRef":
 * 42}. The number itself is handled by Moshi's Long adapter. fromJson accepts and skips extra keys
 * in any position, and toJson writes only outcomeRef.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BuildJalveDorOutcomeRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BuildJalveDorOutcomeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("outcomeRef")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "outcomeRef")

  override fun fromJson(reader: JsonReader): BuildJalveDorOutcomeRequest {
    var outcomeRef: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is outcomeRef. The value -1 covers any other key, and both its name and its value
      // are skipped so parsing continues with the next key.
      when (reader.selectName(this.options)) {
        0 -> outcomeRef = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outcomeRef",
            "outcomeRef", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without outcomeRef, such as {}, fails here with missingProperty. {"outcomeRef":
    // null} fails earlier, inside the loop.
    return BuildJalveDorOutcomeRequest(
        outcomeRef = outcomeRef ?: throw Util.missingProperty("outcomeRef", "outcomeRef", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BuildJalveDorOutcomeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("outcomeRef")
    longAdapter.toJson(writer, value_.outcomeRef)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("BuildJalveDorOutcomeRequest").append(')')
  }
}
