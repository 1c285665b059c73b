/*
 * Converts BuildJalveDorPriceResponse to and from a JSON object with eight keys. Three adapters
 * cover the field types: one for required strings, one for required BigInteger values and one for
 * optional strings, so each adapter serves several fields. fromJson gathers fields in any order
 * into nullable locals and checks the required ones only when it builds the result. toJson writes
 * all eight keys in a fixed order, including the optional handicap fields when they are null.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigInteger

class BuildJalveDorPriceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BuildJalveDorPriceResponse>() {
    /**
     * fromJson's cases 0 to 7 depend on this order. Reordering the names without changing those
     * cases would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("american", "decimal", "denominator", "handicapHigh", "handicapLow", "handicapSortRef", "numerator", "priceTypeRef")
    /**
     * Shared by american, decimal and priceTypeRef.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "american")
    /**
     * Shared by denominator and numerator.
     */
    private val bigIntegerAdapter = moshi.adapter<BigInteger>(BigInteger::class.java, emptySet(), "denominator")
    /**
     * Shared by handicapHigh, handicapLow and handicapSortRef, which may be null or absent.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "handicapHigh")

    override fun toString(): String = "GeneratedJsonAdapter(BuildJalveDorPriceResponse)"

    override fun fromJson(reader: JsonReader): BuildJalveDorPriceResponse {
        reader.beginObject()
        // Each local starts as null, so after the loop a required key that never appeared can be
        // detected and reported by missingProperty.
        var american: String? = null
        var decimal: String? = null
        var denominator: BigInteger? = null
        var handicapHigh: String? = null
        var handicapLow: String? = null
        var handicapSortRef: String? = null
        var numerator: BigInteger? = null
        var priceTypeRef: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required field that is present but null fails here with unexpectedNull. An
                // absent one fails later with missingProperty.
                0 -> american = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("american", "american", reader)

                1 -> decimal = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("decimal", "decimal", reader)

                2 -> denominator = bigIntegerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("denominator", "denominator", reader)

                // Optional fields accept an explicit null and stay null when absent.
                3 -> handicapHigh = nullableStringAdapter.fromJson(reader)
                4 -> handicapLow = nullableStringAdapter.fromJson(reader)
                5 -> handicapSortRef = nullableStringAdapter.fromJson(reader)

                6 -> numerator = bigIntegerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("numerator", "numerator", reader)

                7 -> priceTypeRef = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("priceTypeRef", "priceTypeRef", reader)

                -1 -> {
                    // Skipping both the name and its value keeps the reader lined up on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Required fields are checked in argument order, so if several are missing, american is
        // the one reported.
        return BuildJalveDorPriceResponse(
            american = american ?: throw Util.missingProperty("american", "american", reader),
            decimal = decimal ?: throw Util.missingProperty("decimal", "decimal", reader),
            denominator = denominator ?: throw Util.missingProperty("denominator", "denominator", reader),
            handicapHigh = handicapHigh,
            handicapLow = handicapLow,
            handicapSortRef = handicapSortRef,
            numerator = numerator ?: throw Util.missingProperty("numerator", "numerator", reader),
            priceTypeRef = priceTypeRef ?: throw Util.missingProperty("priceTypeRef", "priceTypeRef", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BuildJalveDorPriceResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("american"); stringAdapter.toJson(writer, value.american)
        writer.name("decimal"); stringAdapter.toJson(writer, value.decimal)
        writer.name("denominator"); bigIntegerAdapter.toJson(writer, value.denominator)
        writer.name("handicapHigh"); nullableStringAdapter.toJson(writer, value.handicapHigh)
        writer.name("handicapLow"); nullableStringAdapter.toJson(writer, value.handicapLow)
        writer.name("handicapSortRef"); nullableStringAdapter.toJson(writer, value.handicapSortRef)
        writer.name("numerator"); bigIntegerAdapter.toJson(writer, value.numerator)
        writer.name("priceTypeRef"); stringAdapter.toJson(writer, value.priceTypeRef)
        writer.endObject()
    }
}
