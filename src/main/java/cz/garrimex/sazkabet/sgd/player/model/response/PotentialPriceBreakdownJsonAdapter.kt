/*
 * Converts PotentialPriceBreakdown to and from a JSON object with Moshi. One int adapter and one
 * BigDecimal adapter, fetched at construction, serve the three fields, with the decimal adapter
 * shared by min and max. fromJson records each field as it appears and rejects an explicit null at
 * once. After endObject it rejects any field that never appeared. toJson writes numLegsLose, min
 * and max in that order.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PotentialPriceBreakdownJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PotentialPriceBreakdown>() {
  private val options: JsonReader.Options = JsonReader.Options.of("numLegsLose", "min",
      "max")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "numLegsLose")

  /**
   * One adapter serves both min and max because they share a type; the "min" argument only labels
   * Moshi's error if the lookup fails.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "min")

  override fun fromJson(reader: JsonReader): PotentialPriceBreakdown {
    var numLegsLose: Int? = null
    var min: BigDecimal? = null
    var max: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is rejected here immediately, before any later keys are read.
          numLegsLose = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numLegsLose",
              "numLegsLose", reader)
        }

        1 -> {
          min = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min",
              "min", reader)
        }

        2 -> {
          max = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max",
              "max", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"numLegsLose":1,"min":2.5} ends with max null, so the max check throws
    // missingProperty. The checks run in field order, so the first absent field is the one
    // reported.
    return PotentialPriceBreakdown(
        numLegsLose = numLegsLose ?: throw Util.missingProperty("numLegsLose", "numLegsLose",
            reader),
        min = min ?: throw Util.missingProperty("min", "min", reader),
        max = max ?: throw Util.missingProperty("max", "max", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: PotentialPriceBreakdown?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("numLegsLose")
    intAdapter.toJson(writer, value.numLegsLose)
    writer.name("min")
    bigDecimalAdapter.toJson(writer, value.min)
    writer.name("max")
    bigDecimalAdapter.toJson(writer, value.max)
    writer.endObject()
  }

  /**
   * 45 = 21 prefix characters + 23 for the class name + 1.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PotentialPriceBreakdown").append(')') }
}
