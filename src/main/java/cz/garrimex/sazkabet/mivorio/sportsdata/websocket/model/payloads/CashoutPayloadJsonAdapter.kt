/*
 * Converts CashoutPayload to and from JSON with Moshi. Keys are matched through a fixed options
 * table, and each value goes to a per-type adapter taken once from the Moshi instance. Reading
 * fills nullable locals while walking the object, then builds the payload, throwing if a required
 * field is null or absent. Writing emits all three keys in a fixed order, including amount when it
 * is null.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.websocket.model.payloads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.math.BigDecimal

public class CashoutPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CashoutPayload>() {
  /**
   * selectName returns the position of the key in this list, so indexes 0, 1 and 2 must stay
   * aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "betId",
      "cashoutAvailable")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "betId")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "cashoutAvailable")

  public override fun fromJson(reader: JsonReader): CashoutPayload {
    var amount: BigDecimal? = null
    var betId: String? = null
    var cashoutAvailable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // amount accepts JSON null and may never appear, and in both cases the result holds null.
        0 -> amount = nullableBigDecimalAdapter.fromJson(reader)
        1 -> betId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betId", "betId",
            reader)
        2 -> cashoutAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "cashoutAvailable", "cashoutAvailable", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Here betId and cashoutAvailable are checked only for absence; an explicit JSON null for them
    // was already rejected inside the loop.
    return CashoutPayload(
        amount = amount,
        betId = betId ?: throw Util.missingProperty("betId", "betId", reader),
        cashoutAvailable = cashoutAvailable ?: throw Util.missingProperty("cashoutAvailable",
            "cashoutAvailable", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CashoutPayload?): Unit {
    if (value_ == null) {
      // A null payload is refused rather than written as JSON null; callers that need null output
      // wrap the adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    nullableBigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("betId")
    stringAdapter.toJson(writer, value_.betId)
    writer.name("cashoutAvailable")
    booleanAdapter.toJson(writer, value_.cashoutAvailable)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CashoutPayload").append(')')
  }
}
