/*
 * Converts BuildJalveDorOutcomePriceResponse to and from a JSON object using a read-then-construct
 * pattern. Values are gathered into nullable locals in any key order, then checked and passed to
 * the constructor. decimal, denominator, numerator and priceTypeRef must be present and non-null,
 * while handicapLow and handicapHigh may be missing or null. toJson writes the six keys in
 * declaration order.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class BuildJalveDorOutcomePriceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BuildJalveDorOutcomePriceResponse>() {
    /**
     * Each name's position equals the selectName result matched in fromJson, so the names and the
     * when branches must stay aligned.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("decimal", "denominator", "numerator", "priceTypeRef", "handicapLow", "handicapHigh")

    private val decimalAdapter: JsonAdapter<java.math.BigDecimal> =
        moshi.adapter(java.math.BigDecimal::class.java, emptySet(), "decimal")

    /**
     * One Int adapter serves both denominator and numerator.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "denominator")

    private val priceTypeRefAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "priceTypeRef")

    /**
     * This String adapter is shared by both handicap fields; their values are not null-checked, so
     * a JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "handicapLow")

    override fun fromJson(reader: JsonReader): BuildJalveDorOutcomePriceResponse {
        var decimal: BigDecimal? = null
        var denominator: Int? = null
        var numerator: Int? = null
        var priceTypeRef: String? = null
        var handicapLow: String? = null
        var handicapHigh: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 ->  {
                    reader.skipName()
                    reader.skipValue()
                }
                // A required field fails at once on an explicit JSON null, and the error names the
                // property and the reader's path.
                0 -> decimal = decimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("decimal", "decimal", reader)
                1 -> denominator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("denominator", "denominator", reader)
                2 -> numerator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numerator", "numerator", reader)
                3 -> priceTypeRef = priceTypeRefAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceTypeRef", "priceTypeRef", reader)
                // Handicap values are stored exactly as read, null included, and a repeated key
                // keeps the last value.
                4 -> handicapLow = nullableStringAdapter.fromJson(reader)
                5 -> handicapHigh = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required key that was never seen leaves its local null, which missingProperty turns
        // into an error. For example, an object with only decimal and priceTypeRef fails on
        // denominator first, because arguments are evaluated in order.
        return BuildJalveDorOutcomePriceResponse(
            decimal ?: throw Util.missingProperty("decimal", "decimal", reader),
            denominator ?: throw Util.missingProperty("denominator", "denominator", reader),
            numerator ?: throw Util.missingProperty("numerator", "numerator", reader),
            priceTypeRef ?: throw Util.missingProperty("priceTypeRef", "priceTypeRef", reader),
            handicapLow, handicapHigh
        )
    }

    override fun toJson(writer: JsonWriter, value_: BuildJalveDorOutcomePriceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Handicap fields are written even when null; whether the null reaches the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("decimal")
        decimalAdapter.toJson(writer, value_.decimal)
        writer.name("denominator")
        intAdapter.toJson(writer, value_.denominator)
        writer.name("numerator")
        intAdapter.toJson(writer, value_.numerator)
        writer.name("priceTypeRef")
        priceTypeRefAdapter.toJson(writer, value_.priceTypeRef)
        writer.name("handicapLow")
        nullableStringAdapter.toJson(writer, value_.handicapLow)
        writer.name("handicapHigh")
        nullableStringAdapter.toJson(writer, value_.handicapHigh)
        writer.endObject()
    }


    override fun toString(): String {
        // The capacity only presizes the builder; the result is the fixed label for this adapter.
        val sb = StringBuilder(54)
        sb.append("GeneratedJsonAdapter(")
        sb.append("BuildJalveDorOutcomePriceResponse")
        sb.append(')')
        return sb.toString()
    }
}
