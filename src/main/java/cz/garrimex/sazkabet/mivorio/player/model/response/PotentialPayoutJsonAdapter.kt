/*
 * Maps PotentialPayout to and from JSON through three field adapters obtained from Moshi at
 * construction. fromJson matches each key to an options index and accepts null or missing value
 * and winPlaceOverrideRef. It insists on type, throwing for an explicit null and for an absent
 * key. toJson writes all three keys in a fixed order.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import betting.OfferType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PotentialPayoutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PotentialPayout>() {
  /**
   * Positions 0, 1 and 2 drive the when branches in fromJson; reordering this list without those
   * branches would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value",
      "winPlaceOverrideRef")

  /**
   * The JSON form of OfferType is whatever adapter the given Moshi instance supplies for that
   * type.
   */
  private val typeAdapter: JsonAdapter<OfferType> = moshi.adapter(OfferType::class.java, emptySet(),
      "type")

  private val valueAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "value")

  private val winPlaceOverrideRefAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "winPlaceOverrideRef")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PotentialPayout").append(')')
  }

  override fun fromJson(reader: JsonReader): PotentialPayout {
    var type: OfferType? = null
    var value: BigDecimal? = null
    var winPlaceOverrideRef: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Type throws on an explicit null, while the next two branches store a null as is.
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> value = valueAdapter.fromJson(reader)
        2 -> winPlaceOverrideRef = winPlaceOverrideRefAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without type, such as {"value":1.5}, throws a missing-property error; an object
    // with only type yields null for value and winPlaceOverrideRef.
    return PotentialPayout(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        value = value,
        winPlaceOverrideRef = winPlaceOverrideRef
    )
  }

  override fun toJson(writer: JsonWriter, value_: PotentialPayout?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.name("winPlaceOverrideRef")
    // WinPlaceOverrideRef is written last, even when it holds null, matching the order in options.
    winPlaceOverrideRefAdapter.toJson(writer, value_.winPlaceOverrideRef)
    writer.endObject()
  }
}
