/*
 * Maps a CashoutRequest to and from JSON, where the Kotlin property value appears under the JSON
 * name "acceptedCashoutValue" and is read and written through the BigDecimal adapter supplied by
 * Moshi. Reading accepts members in any order, drops unknown ones, and requires the amount to be
 * present and non-null; writing emits exactly one member.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class CashoutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CashoutRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("acceptedCashoutValue")

    private val valueAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): CashoutRequest {
        var value: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages pair the property name value__ with the JSON name, so a null
                // amount reports both; a repeated key keeps the last value read.
                0 -> value = valueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "acceptedCashoutValue", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
                else -> Unit
            }
        }
        reader.endObject()
        return CashoutRequest(
            value = value ?: throw Util.missingProperty("value__", "acceptedCashoutValue", reader),
        )
    }

    override fun toJson(writer: JsonWriter, request: CashoutRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acceptedCashoutValue")
        valueAdapter.toJson(writer, request.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CashoutRequest)"
}
