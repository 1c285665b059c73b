/*
 * Converts CashoutPayload to and from JSON objects for Moshi. The constructor looks up one adapter
 * per field type from the given Moshi instance, and each field's value is handed to its adapter.
 * fromJson accepts keys in any order by matching each name to an index in the options table. It
 * builds the payload only after the object closes, so required fields can be checked. toJson
 * writes all three keys in a fixed order.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.websock.data.payloads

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
   * The position of each name is the index that fromJson's when branches on: 0 is amount, 1 is
   * betId and 2 is cashoutAvailable.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "betId",
      "cashoutAvailable")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "betId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "cashoutAvailable")

  public override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("CashoutPayload").append(')')
  }

  public override fun fromJson(reader: JsonReader): CashoutPayload {
    var amount: BigDecimal? = null
    var betId: String? = null
    var cashoutAvailable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only amount accepts a JSON null. An explicit null and a missing key both leave it null.
        0 -> amount = nullableBigDecimalAdapter.fromJson(reader)
        1 -> betId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betId", "betId",
            reader)
        2 -> cashoutAvailable = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cashoutAvailable", "cashoutAvailable", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local variable null, so a missing required field fails
    // here with missingProperty. A JSON null fails earlier, inside the loop, with unexpectedNull.
    return CashoutPayload(
        amount = amount,
        betId = betId ?: throw Util.missingProperty("betId", "betId", reader),
        cashoutAvailable = cashoutAvailable ?: throw Util.missingProperty("cashoutAvailable",
            "cashoutAvailable", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CashoutPayload?) {
    if (value_ == null) {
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
}
