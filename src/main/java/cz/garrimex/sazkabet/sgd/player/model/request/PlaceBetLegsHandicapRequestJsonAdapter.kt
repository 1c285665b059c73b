/*
 * Moshi JSON adapter for PlaceBetLegsHandicapRequest. The two handicap values share one boxed
 * Double adapter, so a JSON null and an absent key both yield null. outcomeRef goes through a
 * primitive Int adapter and must be present and non-null. fromJson collects values in any key
 * order and builds the object after endObject, while toJson writes the four keys in a fixed order.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PlaceBetLegsHandicapRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaceBetLegsHandicapRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("handicapHigh", "handicapLow",
      "handicapSortRef", "outcomeRef")

  /**
   * javaObjectType gives the boxed Double, which is why this adapter can return and accept null.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "handicapHigh")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "handicapSortRef")

  /**
   * Primitive int adapter; a JSON null here is rejected as unexpectedNull below.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "outcomeRef")

  public override fun fromJson(reader: JsonReader): PlaceBetLegsHandicapRequest {
    var handicapHigh: Double? = null
    var handicapLow: Double? = null
    var handicapSortRef: String? = null
    var outcomeRef: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> handicapHigh = doubleAdapter.fromJson(reader)
        1 -> handicapLow = doubleAdapter.fromJson(reader)
        2 -> handicapSortRef = stringAdapter.fromJson(reader)
        3 -> outcomeRef = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outcomeRef",
            "outcomeRef", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only outcomeRef is checked; e.g. {"handicapLow": -1.5} yields missingProperty for
    // outcomeRef.
    return PlaceBetLegsHandicapRequest(
        handicapHigh = handicapHigh,
        handicapLow = handicapLow,
        handicapSortRef = handicapSortRef,
        outcomeRef = outcomeRef ?: throw Util.missingProperty("outcomeRef", "outcomeRef", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PlaceBetLegsHandicapRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("handicapHigh")
    doubleAdapter.toJson(writer, value.handicapHigh)
    writer.name("handicapLow")
    doubleAdapter.toJson(writer, value.handicapLow)
    writer.name("handicapSortRef")
    stringAdapter.toJson(writer, value.handicapSortRef)
    writer.name("outcomeRef")
    intAdapter.toJson(writer, value.outcomeRef)
    writer.endObject()
  }

  /**
   * 49 = 21 for the prefix + 27 for the class name + 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PlaceBetLegsHandicapRequest").append(')')
  }
}
