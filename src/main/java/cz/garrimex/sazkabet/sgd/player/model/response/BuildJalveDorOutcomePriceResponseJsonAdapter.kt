/*
 * Reads and writes BuildJalveDorOutcomePriceResponse as a JSON object through Moshi, with four
 * delegate adapters fetched once in the constructor and reused by every call. fromJson gathers
 * each known key into a nullable local and then builds the response. It requires american,
 * decimal, denominator, numerator and priceTypeRef, and it lets handicapLow and handicapHigh be
 * absent or null. toJson writes all seven keys in a fixed order.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.internal.Util

class BuildJalveDorOutcomePriceResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<BuildJalveDorOutcomePriceResponse>() {
    /**
     * Each key's position is the index selectName returns, from 0 for american to 6 for
     * handicapHigh, and it must stay aligned with the when branches below.
     */
    private val options = com.squareup.moshi.JsonReader.Options.of("american", "decimal", "denominator", "numerator", "priceTypeRef", "handicapLow", "handicapHigh")
    
    /**
     * Serves both american and priceTypeRef, and a null from it is rejected for either field.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "american")
    /**
     * The Moshi instance passed in must be able to supply a BigDecimal adapter, or constructing
     * this adapter fails.
     */
    private val bigDecimalAdapter = moshi.adapter<java.math.BigDecimal>(java.math.BigDecimal::class.java, emptySet(), "decimal")
    /**
     * Used for both denominator and numerator.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "denominator")
    /**
     * Results for handicapLow and handicapHigh are stored without a null check, so an explicit
     * JSON null stays null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "handicapLow")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): BuildJalveDorOutcomePriceResponse {
        var american: String? = null
        var decimal: java.math.BigDecimal? = null
        var denominator: Int? = null
        var numerator: Int? = null
        var priceTypeRef: String? = null
        var handicapLow: String? = null
        var handicapHigh: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            // For
            // {"american":"+150","decimal":2.5,"denominator":2,"numerator":3,"priceTypeRef":"P"},
            // indexes 0 to 4 fill the required locals and both handicaps stay null. An unknown key
            // yields -1, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> american = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("american", "american", reader)
                1 -> decimal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("decimal", "decimal", reader)
                // A null here throws at once and names the key, before any later keys are read.
                2 -> denominator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("denominator", "denominator", reader)
                3 -> numerator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numerator", "numerator", reader)
                4 -> priceTypeRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceTypeRef", "priceTypeRef", reader)
                5 -> handicapLow = nullableStringAdapter.fromJson(reader)
                6 -> handicapHigh = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name is still pending after selectName, so it is consumed
                    // before its value is discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // Missing required keys are reported only here, after endObject has consumed the object.
        return BuildJalveDorOutcomePriceResponse(
            american = american ?: throw Util.missingProperty("american", "american", reader),
            decimal = decimal ?: throw Util.missingProperty("decimal", "decimal", reader),
            denominator = denominator ?: throw Util.missingProperty("denominator", "denominator", reader),
            numerator = numerator ?: throw Util.missingProperty("numerator", "numerator", reader),
            priceTypeRef = priceTypeRef ?: throw Util.missingProperty("priceTypeRef", "priceTypeRef", reader),
            handicapLow = handicapLow,
            handicapHigh = handicapHigh
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: BuildJalveDorOutcomePriceResponse?) {
        // Refuses a null response object instead of writing JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("american")
        stringAdapter.toJson(writer, value.american)
        writer.name("decimal")
        bigDecimalAdapter.toJson(writer, value.decimal)
        writer.name("denominator")
        intAdapter.toJson(writer, value.denominator)
        writer.name("numerator")
        intAdapter.toJson(writer, value.numerator)
        writer.name("priceTypeRef")
        stringAdapter.toJson(writer, value.priceTypeRef)
        writer.name("handicapLow")
        // Null handicap values go to the writer as they are, so whether the key appears in the
        // output depends on the writer's null settings.
        nullableStringAdapter.toJson(writer, value.handicapLow)
        writer.name("handicapHigh")
        nullableStringAdapter.toJson(writer, value.handicapHigh)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(BuildJalveDorOutcomePriceResponse)"
}
