/*
 * Converts PotentialPriceBreakdown to and from JSON. An Int adapter handles numLegsLose, and one
 * shared BigDecimal adapter handles both min and max. fromJson collects the three values in
 * nullable locals while it scans the keys and checks them only after endObject. Any absent field
 * raises a missing-property error, and any explicit null raises an unexpected-null error.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PotentialPriceBreakdownJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PotentialPriceBreakdown>() {
  /**
   * Index 0 is numLegsLose, 1 is min and 2 is max, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("numLegsLose", "min", "max")

  /**
   * Looked up for the primitive int type, matching the non-nullable Int property.
   */
  private val numLegsLoseAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "numLegsLose")

  /**
   * One adapter serves both min and max; "min" is only the name passed in the lookup.
   */
  private val decimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "min")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PotentialPriceBreakdown").append(')')
  }

  override fun fromJson(reader: JsonReader): PotentialPriceBreakdown {
    var numLegsLose: Int? = null
    var min: BigDecimal? = null
    var max: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The locals stay nullable so that an absent key can be detected after the loop; a
        // duplicate key keeps the last value.
        0 -> numLegsLose = numLegsLoseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numLegsLose", "numLegsLose", reader)
        1 -> min = decimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min",
            reader)
        2 -> max = decimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in constructor argument order, so {"min":1,"max":2} reports numLegsLose as
    // missing.
    return PotentialPriceBreakdown(
        numLegsLose = numLegsLose ?: throw Util.missingProperty("numLegsLose", "numLegsLose",
            reader),
        min = min ?: throw Util.missingProperty("min", "min", reader),
        max = max ?: throw Util.missingProperty("max", "max", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PotentialPriceBreakdown?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("numLegsLose")
    numLegsLoseAdapter.toJson(writer, value_.numLegsLose)
    writer.name("min")
    // The same decimalAdapter writes both bounds, so min and max share one number format.
    decimalAdapter.toJson(writer, value_.min)
    writer.name("max")
    decimalAdapter.toJson(writer, value_.max)
    writer.endObject()
  }
}
