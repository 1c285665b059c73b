/*
 * Converts PlayerBetPriceDto to and from a JSON object with the keys decimal, handicapLow,
 * handicapHigh, numerator and denominator. Each value is handed to an adapter obtained from the
 * supplied Moshi instance. One string adapter serves both handicap fields and one int adapter
 * serves both integer fields. Reading gathers values into nullable locals while walking the object
 * and builds the DTO only after the closing brace, so missing required keys are reported once the
 * whole object is consumed.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import java.math.BigDecimal
import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayerBetPriceDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayerBetPriceDto>() {
    override fun toJson(
        writer: JsonWriter,
        value: PlayerBetPriceDto?,
    ) {
        // A null value is rejected rather than written as JSON null; callers that need nullable
        // output must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("decimal")
        decimalAdapter.toJson(writer, value.decimal)
        writer.name("handicapLow")
        stringAdapter.toJson(writer, value.handicapLow)
        writer.name("handicapHigh")
        stringAdapter.toJson(writer, value.handicapHigh)
        writer.name("numerator")
        intAdapter.toJson(writer, value.numerator)
        writer.name("denominator")
        intAdapter.toJson(writer, value.denominator)
        writer.endObject()
    }

    /**
     * The positions here must match the when branches in fromJson, from decimal at 0 to
     * denominator at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("decimal", "handicapLow", "handicapHigh", "numerator", "denominator")

    private val decimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "decimal")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "handicapLow")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "numerator")

    override fun fromJson(reader: JsonReader): PlayerBetPriceDto {
        reader.beginObject()
        var decimal: BigDecimal? = null
        var handicapLow: String? = null
        var handicapHigh: String? = null
        var numerator: Int? = null
        var denominator: Int? = null
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> decimal =
                    decimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "decimal",
                        "decimal",
                        reader,
                    )

                // The handicap fields may be null or absent, and either way end up null in the
                // result.
                1 -> handicapLow = stringAdapter.fromJson(reader)

                2 -> handicapHigh = stringAdapter.fromJson(reader)

                3 -> numerator =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "numerator",
                        "numerator",
                        reader,
                    )

                4 -> denominator =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "denominator",
                        "denominator",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // For example, in
                    // {"decimal":1.85,"numerator":17,"denominator":20,"extra":true} the extra key
                    // and its value are passed over, and both handicaps stay null.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // decimal, numerator and denominator are required; an absent key throws via
        // Util.missingProperty, naming that property.
        return PlayerBetPriceDto(
            decimal =
                decimal ?: throw Util.missingProperty(
                    "decimal",
                    "decimal",
                    reader,
                ),
            handicapLow = handicapLow,
            handicapHigh = handicapHigh,
            numerator =
                numerator ?: throw Util.missingProperty(
                    "numerator",
                    "numerator",
                    reader,
                ),
            denominator =
                denominator ?: throw Util.missingProperty(
                    "denominator",
                    "denominator",
                    reader,
                ),
        )
    }

    public override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("PlayerBetPriceDto").append(')')
        }
}
