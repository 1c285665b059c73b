/*
 * Maps a JSON object to CashoutPayload and back, handling one nullable decimal and two required
 * fields. fromJson loops over keys in any order, matches them by their position in options and
 * skips unknown keys. It builds the object after endObject, so required fields are checked only
 * once the whole object is read. toJson writes amount, betId and cashoutAvailable in that order.
 */
package cz.garrimex.sazkabet.mivorio.websocket.model.payloads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class CashoutPayloadJsonAdapter public constructor(moshi: Moshi) :
  JsonAdapter<CashoutPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "betId",
      "cashoutAvailable")

  private val decimalAdapter: JsonAdapter<BigDecimal> =
    moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "betId")

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "cashoutAvailable")

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("CashoutPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): CashoutPayload {
    var amount: BigDecimal? = null
    var betId: String? = null
    var cashoutAvailable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // amount takes whatever decimalAdapter returns, including null, and a missing key leaves
        // it null; the constructor accepts both.
        0 -> amount = decimalAdapter.fromJson(reader)
        // A JSON null for betId or cashoutAvailable stops reading with an error before later keys
        // are looked at.
        1 -> betId = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("betId", "betId", reader)
        2 -> cashoutAvailable = booleanAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("cashoutAvailable", "cashoutAvailable", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CashoutPayload(
      amount = amount,
      betId = betId ?: throw Util.missingProperty("betId", "betId", reader),
      cashoutAvailable = cashoutAvailable ?: throw Util.missingProperty("cashoutAvailable",
          "cashoutAvailable", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: CashoutPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    // amount is written even when null; what appears in the output for null is left to
    // decimalAdapter and the writer.
    decimalAdapter.toJson(writer, value_.amount)
    writer.name("betId")
    stringAdapter.toJson(writer, value_.betId)
    writer.name("cashoutAvailable")
    booleanAdapter.toJson(writer, value_.cashoutAvailable)
    writer.endObject()
  }
}
