/*
 * Reads and writes PlaceBetLegOutcomeRequest as a JSON object with one integer field,
 * "outcomeRef", using Moshi's adapter for primitive int. Unknown names are skipped, the value must
 * be present and non-null, and toJson writes just that field.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PlaceBetLegOutcomeRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlaceBetLegOutcomeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("outcomeRef")

  private val outcomeRefAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "outcomeRef")

  public override fun fromJson(reader: JsonReader): PlaceBetLegOutcomeRequest {
    var outcomeRef: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Any null result is rejected with an error naming outcomeRef and the reader's path.
        0 -> outcomeRef = outcomeRefAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("outcomeRef", "outcomeRef", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlaceBetLegOutcomeRequest(
        outcomeRef = outcomeRef ?: throw Util.missingProperty("outcomeRef", "outcomeRef", reader)
    )
  }

  /**
   * Passing null fails at once; wrapping the adapter with nullSafe() is the way to write a null
   * value.
   */
  public override fun toJson(writer: JsonWriter, value_: PlaceBetLegOutcomeRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("outcomeRef")
    outcomeRefAdapter.toJson(writer, value_.outcomeRef)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PlaceBetLegOutcomeRequest").append(')')
  }
}
