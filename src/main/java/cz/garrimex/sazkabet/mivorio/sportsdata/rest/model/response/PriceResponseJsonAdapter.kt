/*
 * Reads and writes PriceResponse JSON with Moshi's streaming API. fromJson walks the object's
 * keys, routes each known one by its index in a name table to a delegate, keeps results in
 * nullable locals and, once the object ends, requires the four non-null properties. toJson emits
 * the six properties in a fixed order. The three integer properties share one delegate and the two
 * handicap strings share another.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PriceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceResponse>() {

    /**
     * The when branches in fromJson depend on this order: index 0 is "decimal", 3 is
     * "displayOrder", 5 is "handicapHigh".
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("decimal", "numerator", "denominator", "displayOrder", "handicapLow", "handicapHigh")

    private val decimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "decimal")

    /**
     * This one Int delegate serves numerator, denominator and displayOrder; "numerator" is only
     * the field name given to the lookup.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "numerator")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "handicapLow")

    /**
     * Locals stay null until their key is read, which lets the constructor call detect absent
     * keys; duplicate keys keep the last value.
     */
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
                // A JSON null for decimal, numerator, denominator or displayOrder throws
                // unexpectedNull at once instead of being stored.
                0 -> {
                    decimal = decimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("decimal",
                        "decimal", reader
                    )
                }
                1 -> {
                    numerator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numerator",
                        "numerator", reader
                    )
                }
                2 -> {
                    denominator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("denominator",
                        "denominator", reader
                    )
                }
                3 -> {
                    displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder",
                        "displayOrder", reader
                    )
                }
                // Handicap bounds are kept as raw strings; null and absent both give null.
                4 -> handicapLow = stringAdapter.fromJson(reader)
                5 -> handicapHigh = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then the value drops an unknown pair whole, even when
                    // its value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example {"decimal":2.5,"numerator":3,"denominator":2,"displayOrder":1} builds a
        // price with both handicaps null, while the same object without "denominator" throws
        // missingProperty for it.
        return PriceResponse(decimal
            ?: throw Util.missingProperty("decimal", "decimal", reader
            ), numerator
            ?: throw Util.missingProperty("numerator", "numerator", reader
            ), denominator
            ?: throw Util.missingProperty("denominator", "denominator", reader
            ), displayOrder
            ?: throw Util.missingProperty("displayOrder", "displayOrder", reader
            ), handicapLow, handicapHigh)
    }

    override fun toJson(writer: JsonWriter, value: PriceResponse?) {
        // Accepts only non-null values; wrap with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("decimal")
        decimalAdapter.toJson(writer, value.decimal)
        writer.name("numerator")
        intAdapter.toJson(writer, value.numerator)
        writer.name("denominator")
        intAdapter.toJson(writer, value.denominator)
        writer.name("displayOrder")
        intAdapter.toJson(writer, value.displayOrder)
        writer.name("handicapLow")
        stringAdapter.toJson(writer, value.handicapLow)
        writer.name("handicapHigh")
        stringAdapter.toJson(writer, value.handicapHigh)
        writer.endObject()
    }

    /**
     * 35 is the exact label length: 21 prefix characters, 13 for the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PriceResponse").append(')')
    }
}
