/*
 * Converts PotentialPayout to and from JSON with Moshi, using three field adapters obtained once
 * from the Moshi instance passed to the constructor. fromJson loops over the object's keys,
 * dispatches on each key's index in the option table, and constructs the result after endObject.
 * Only type is mandatory, so it alone can raise a null or missing-property error. toJson writes
 * the three fields in declaration order.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import betting.OfferType as PayoutType
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PotentialPayoutJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PotentialPayout>() {
  /**
   * Option indexes 0, 1 and 2 match the when branches below, so reordering this list requires
   * renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value",
      "winPlaceOverrideRef")

  private val payoutTypeAdapter: JsonAdapter<PayoutType> = moshi.adapter(PayoutType::class.java,
      emptySet(), "type")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "winPlaceOverrideRef")

  override fun fromJson(reader: JsonReader): PotentialPayout {
    var type: PayoutType? = null
    var value: BigDecimal? = null
    var winPlaceOverrideRef: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = payoutTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }

        1 -> {
          // A missing key and an explicit null both leave value null.
          value = nullableBigDecimalAdapter.fromJson(reader)
        }

        2 -> {
          winPlaceOverrideRef = nullableStringAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"value":1.5} finishes with type still null, so missingProperty throws for "type".
    // An object holding only a type key yields a null value and a null reference.
    return PotentialPayout(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        value = value,
        winPlaceOverrideRef = winPlaceOverrideRef,
    )
  }

  override fun toJson(writer: JsonWriter, value: PotentialPayout?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    payoutTypeAdapter.toJson(writer, value.type)
    writer.name("value")
    nullableBigDecimalAdapter.toJson(writer, value.value)
    writer.name("winPlaceOverrideRef")
    nullableStringAdapter.toJson(writer, value.winPlaceOverrideRef)
    writer.endObject()
  }

  /**
   * 37 is the exact string length: 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PotentialPayout").append(')') }
}
