/*
 * Converts PlayerBetPriceResponse to and from JSON with Moshi. The constructor looks up three
 * child adapters once, and both fromJson and toJson reuse them. fromJson reads the object's keys
 * in a single pass, matches each key to an index in options, and hands its value to a child
 * adapter. It builds the data class only after the closing brace, once the required fields have
 * been checked. toJson writes the five keys in a fixed order.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PlayerBetPriceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerBetPriceResponse>() {
    /**
     * The order of these strings sets the index that selectName returns, from 0 for decimal to 4
     * for denominator. Reordering them without changing the when branches in fromJson would send
     * values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("decimal",
        "handicapLow", "handicapHigh", "numerator", "denominator")

    private val decimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(),
        "decimal")

    /**
     * One adapter serves both handicap fields, and fromJson does no null check after it, so a JSON
     * null leaves that handicap null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "handicapLow")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java,
                emptySet(),
        "numerator")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerBetPriceResponse)"

    override fun fromJson(reader: JsonReader): PlayerBetPriceResponse {
        reader.beginObject()

        // These locals start as null, so a null after the loop means the key never appeared. If a
        // key is repeated, the later value overwrites the earlier one.
        var numerator: Int? = null
        var denominator: Int? = null
        var decimal: BigDecimal? = null
        var handicapLow: String? = null
        var handicapHigh: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required field throws as soon as its value reads as null, naming both the
                // Kotlin property and the JSON key.
                0 ->
                    decimal = decimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("decimal", "decimal", reader)
                1 -> handicapLow = stringAdapter.fromJson(reader)
                2 -> handicapHigh = stringAdapter.fromJson(reader)
                3 ->
                    numerator = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("numerator", "numerator", reader)
                4 ->
                    denominator = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("denominator", "denominator", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched key and skipValue consumes its whole value,
                    // nested content included, so the reader stays lined up on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are caught only here, after the whole object has been read. For
        // example, {"decimal":1.5,"numerator":1} fails on denominator, while absent handicap keys
        // simply become null.
        return PlayerBetPriceResponse(
                decimal = decimal ?: throw Util.missingProperty("decimal",
                        "decimal", reader),
                handicapLow = handicapLow,
                handicapHigh = handicapHigh,
                numerator = numerator ?: throw Util.missingProperty("numerator",
                        "numerator", reader),
                denominator = denominator ?: throw Util.missingProperty("denominator",
                        "denominator", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerBetPriceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
        // Keys are written in the same order as options, and the nullable handicaps are passed to
        // stringAdapter unchanged.
        writer.beginObject()
        writer.name("decimal")
        decimalAdapter.toJson(writer, value_.decimal)
        writer.name("handicapLow")
        stringAdapter.toJson(writer, value_.handicapLow)
        writer.name("handicapHigh")
        stringAdapter.toJson(writer, value_.handicapHigh)
        writer.name("numerator")
        intAdapter.toJson(writer, value_.numerator)
        writer.name("denominator")
        intAdapter.toJson(writer, value_.denominator)
        writer.endObject()
    }
}
