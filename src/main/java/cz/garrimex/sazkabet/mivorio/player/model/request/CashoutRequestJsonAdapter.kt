/*
 * Maps CashoutRequest to a JSON object with one field, "acceptedCashoutValue", which becomes the
 * Kotlin property value and is read and written as a BigDecimal through the adapter Moshi
 * provides. Unknown names are skipped on read, and the amount must be present and non-null.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class CashoutRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CashoutRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("acceptedCashoutValue")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "value")

  public override fun fromJson(reader: JsonReader): CashoutRequest {
    var value__: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here, with an error naming both the Kotlin variable and the JSON
        // field.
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

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CashoutRequest").append(')')
  }
}
