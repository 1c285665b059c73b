/*
 * Reads and writes BuildJalveDorPriceResponse as a JSON object of eight named fields. The
 * constructor asks Moshi once for String and BigInteger adapters. fromJson routes each recognized
 * name, by its position in options, to one of those adapters and collects the values in local
 * nullable variables. The five required fields are checked only after the object closes, so fields
 * may come in any order and the last occurrence of a repeated name wins. The three handicap fields
 * are the only ones that may be missing or null, and toJson emits all eight names in a fixed
 * order.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigInteger

class BuildJalveDorPriceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuildJalveDorPriceResponse>() {
    /**
     * Positions 0 through 7 here are the case numbers in fromJson; inserting or reordering a name
     * would shift every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("american", "decimal", "denominator",
            "handicapHigh", "handicapLow", "handicapSortRef", "numerator", "priceTypeRef")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "american")

    /**
     * Shared by numerator and denominator, which are both required fields.
     */
    private val bigIntegerAdapter: JsonAdapter<BigInteger> =
        moshi.adapter(BigInteger::class.java, emptySet(), "denominator")

    /**
     * This is a separate String lookup used only for the three handicap fields, whose reads have
     * no null check.
     */
    private val handicapAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "handicapHigh")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("BuildJalveDorPriceResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BuildJalveDorPriceResponse {
        var american: String? = null
        var decimal: String? = null
        var denominator: BigInteger? = null
        var handicapHigh: String? = null
        var handicapLow: String? = null
        var handicapSortRef: String? = null
        var numerator: BigInteger? = null
        var priceTypeRef: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field throws at that point, before the rest of the
                // object is read; for example, "american": null stops parsing there.
                0 -> american = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("american", "american", reader)
                1 -> decimal = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("decimal", "decimal", reader)
                2 -> denominator = bigIntegerAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("denominator", "denominator", reader)
                // An explicit null and an absent key both leave handicapHigh null; the same holds
                // for handicapLow and handicapSortRef.
                3 -> handicapHigh = handicapAdapter.fromJson(reader)
                4 -> handicapLow = handicapAdapter.fromJson(reader)
                5 -> handicapSortRef = handicapAdapter.fromJson(reader)
                6 -> numerator = bigIntegerAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("numerator", "numerator", reader)
                7 -> priceTypeRef = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("priceTypeRef", "priceTypeRef", reader)
                -1 -> {
                    // Unknown names are consumed together with their whole value, nested objects
                    // included, so extra fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required fields are checked in argument order, so when both american and decimal
        // are absent the error names american.
        return BuildJalveDorPriceResponse(
                american = american ?: throw Util.missingProperty("american", "american", reader),
                decimal = decimal ?: throw Util.missingProperty("decimal", "decimal", reader),
                denominator = denominator
                        ?: throw Util.missingProperty("denominator", "denominator", reader),
                handicapHigh = handicapHigh,
                handicapLow = handicapLow,
                handicapSortRef = handicapSortRef,
                numerator = numerator ?: throw Util.missingProperty("numerator", "numerator", reader), 
                priceTypeRef = priceTypeRef
                        ?: throw Util.missingProperty("priceTypeRef", "priceTypeRef", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: BuildJalveDorPriceResponse?) {
        // A null top-level value is refused; wrapping this adapter with nullSafe() is the way to
        // emit null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("american")
        stringAdapter.toJson(writer, value.american)

        writer.name("decimal")
        stringAdapter.toJson(writer, value.decimal)

        writer.name("denominator")
        bigIntegerAdapter.toJson(writer, value.denominator)

        writer.name("handicapHigh")
        handicapAdapter.toJson(writer, value.handicapHigh)

        writer.name("handicapLow")
        handicapAdapter.toJson(writer, value.handicapLow)

        writer.name("handicapSortRef")
        handicapAdapter.toJson(writer, value.handicapSortRef)

        writer.name("numerator")
        bigIntegerAdapter.toJson(writer, value.numerator)

        writer.name("priceTypeRef")
        stringAdapter.toJson(writer, value.priceTypeRef)

        writer.endObject()
    }
}
