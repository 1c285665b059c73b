/*
 * Converts PriceResponse to and from JSON with Moshi. Delegate adapters are resolved once in the
 * constructor. Three properties share the Int type and two share String?, so there are only three
 * delegates, and each one is reused for every field of its type. fromJson reads keys in any order,
 * ignores unknown ones and checks the four required values after the object ends. toJson writes
 * all six properties in declaration order.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PriceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PriceResponse>() {
    /**
     * Positions here are the selectName results matched in fromJson: 0 is decimal and 5 is
     * handicapHigh.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "decimal",
            "numerator",
            "denominator",
            "displayOrder",
            "handicapLow",
            "handicapHigh"
    )

    private val decimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(),
            "decimal")

    /**
     * Serves numerator, denominator and displayOrder; the numerator label passed to the lookup
     * names only the first of them.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "numerator")

    /**
     * Shared by handicapLow and handicapHigh; a JSON null gives a null string.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "handicapLow")

    /**
     * 35 is 21 for the prefix, 13 for PriceResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("PriceResponse").append(')') }

    override fun fromJson(reader: JsonReader): PriceResponse {
        var decimal: BigDecimal? = null
        var numerator: Int? = null
        var denominator: Int? = null
        var displayOrder: Int? = null
        var handicapLow: String? = null
        var handicapHigh: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields reject an explicit null here; an absent key is caught after the
                // loop by missingProperty instead.
                0 -> decimal = decimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("decimal", "decimal", reader)
                1 -> numerator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numerator", "numerator", reader)
                2 -> denominator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("denominator", "denominator", reader)
                3 -> displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
                4 -> handicapLow = stringAdapter.fromJson(reader)
                5 -> handicapHigh = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested structure included, so the reader
                    // lands on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked after endObject, so an object without, say, denominator fails only once it has
        // been fully read.
        return PriceResponse(
                decimal = decimal ?: throw Util.missingProperty("decimal", "decimal", reader),
                numerator = numerator ?: throw Util.missingProperty("numerator", "numerator", reader),
                denominator = denominator ?: throw Util.missingProperty("denominator", "denominator", reader),
                displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder", reader),
                handicapLow = handicapLow,
                handicapHigh = handicapHigh
        )
    }

    /**
     * A null value throws; callers that need to write null wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PriceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("decimal")
        decimalAdapter.toJson(writer, value_.decimal)
        writer.name("numerator")
        intAdapter.toJson(writer, value_.numerator)
        writer.name("denominator")
        intAdapter.toJson(writer, value_.denominator)
        writer.name("displayOrder")
        intAdapter.toJson(writer, value_.displayOrder)
        writer.name("handicapLow")
        stringAdapter.toJson(writer, value_.handicapLow)
        writer.name("handicapHigh")
        stringAdapter.toJson(writer, value_.handicapHigh)
        writer.endObject()
    }
}
