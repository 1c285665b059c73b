/*
 * Reads and writes PlayerBetPriceResponse as a JSON object, matching keys against a fixed option
 * list and handing values to four child adapters from the supplied Moshi. fromJson gathers fields
 * into nullable locals, then builds the object, rejecting a null or missing value for every field
 * except the two handicaps; toJson writes all six keys in a fixed order.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PlayerBetPriceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerBetPriceResponse>() {
    /**
     * Option order must match the when branches in fromJson: index 0 is american, through index 5
     * for denominator.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "american", "decimal", "handicapLow", "handicapHigh", "numerator", "denominator"
    )
    
    private val americanAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "american"
    )

    private val decimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(
        BigDecimal::class.java, emptySet(), "decimal"
    )

    /**
     * Shared by handicapLow and handicapHigh, even though it is looked up under the name
     * handicapLow.
     */
    private val handicapAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "handicapLow"
    )

    /**
     * One Int adapter serves both numerator and denominator.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(), "numerator"
    )

    override fun fromJson(reader: JsonReader): PlayerBetPriceResponse {
        // Null here means the key has not been read yet, so the final build can report a missing
        // key.
        var american: String? = null
        var decimal: BigDecimal? = null
        var handicapLow: String? = null
        var handicapHigh: String? = null
        var numerator: Int? = null
        var denominator: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's option index, or -1 if the key is not listed; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    american = americanAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("american", "american", reader)
                }
                1 -> {
                    decimal = decimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("decimal", "decimal", reader)
                }
                2 -> {
                    // There is no null check here, so a JSON null for either handicap stays null.
                    handicapLow = handicapAdapter.fromJson(reader)
                }
                3 -> {
                    handicapHigh = handicapAdapter.fromJson(reader)
                }
                4 -> {
                    numerator = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("numerator", "numerator", reader)
                }
                5 -> {
                    denominator = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("denominator", "denominator", reader)
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the payload
                    // are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required key absent from the object fails here with missingProperty, whereas an
        // explicit null already failed inside the loop with unexpectedNull.
        return PlayerBetPriceResponse(
            american = american ?: throw Util.missingProperty("american", "american", reader),
            decimal = decimal ?: throw Util.missingProperty("decimal", "decimal", reader),
            handicapLow = handicapLow,
            handicapHigh = handicapHigh,
            numerator = numerator ?: throw Util.missingProperty("numerator", "numerator", reader),
            denominator = denominator ?: throw Util.missingProperty("denominator", "denominator", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PlayerBetPriceResponse?) {
        // A null value cannot be written as an object; callers must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("american")
        americanAdapter.toJson(writer, value.american)
        writer.name("decimal")
        decimalAdapter.toJson(writer, value.decimal)
        writer.name("handicapLow")
        handicapAdapter.toJson(writer, value.handicapLow)
        writer.name("handicapHigh")
        handicapAdapter.toJson(writer, value.handicapHigh)
        writer.name("numerator")
        intAdapter.toJson(writer, value.numerator)
        writer.name("denominator")
        intAdapter.toJson(writer, value.denominator)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PlayerBetPriceResponse").append(')')
    }
}
