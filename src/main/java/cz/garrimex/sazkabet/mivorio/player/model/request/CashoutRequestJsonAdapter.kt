package cz.garrimex.sazkabet.mivorio.player.model.request

import app.json.JsonAdapter
import app.json.JsonParser
import app.json.JsonWriter
import app.json.Moshi
import jsonutil.Util
import java.math.BigDecimal

public class CashoutRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CashoutRequest>() {
  /**
   * The JSON key differs from the Kotlin property value. Errors report value__, which is the local
   * variable name.
   */
  private val options: JsonParser.Options = JsonParser.Options.of("acceptedCashoutValue")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "value")

  public override fun fromJson(reader: JsonParser): CashoutRequest {
    var value__: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here. An absent key throws after the loop.
        0 -> value__ = bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("value__", "acceptedCashoutValue", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CashoutRequest(
        value = value__ ?: throw Util.missingProperty("value__",
            "acceptedCashoutValue", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CashoutRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("acceptedCashoutValue")
    bigDecimalAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * The capacity is the exact result length: 21 for the prefix, 14 for the name and 1 for the
   * bracket.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CashoutRequest").append(')')
  }
}
