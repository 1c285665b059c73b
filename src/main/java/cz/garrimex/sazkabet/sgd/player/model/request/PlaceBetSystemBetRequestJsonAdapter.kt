/*
 * Reads and writes PlaceBetSystemBetRequest as JSON, resolving one adapter per field from the
 * Moshi instance when constructed. fromJson accepts the three keys in any order, skips other keys
 * and creates the object once the whole JSON object has been consumed, failing if a key is null or
 * absent. toJson requires a non-null value and always emits betTypeRef, stake and lines in that
 * order.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import betting.CombiBetTypeRef
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PlaceBetSystemBetRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaceBetSystemBetRequest>() {
    /**
     * Positions in this list are the selectName results 0, 1 and 2 that the when in fromJson
     * matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("betTypeRef", "stake", "lines")

    private val betTypeRefAdapter: JsonAdapter<CombiBetTypeRef> =
        moshi.adapter(CombiBetTypeRef::class.java, emptySet(), "betTypeRef")

    private val stakeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "stake")

    private val linesAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "lines")

    override fun fromJson(reader: JsonReader): PlaceBetSystemBetRequest {
        var betTypeRef: CombiBetTypeRef? = null
        var stake: String? = null
        var lines: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    betTypeRef =
                        betTypeRefAdapter.fromJson(reader) ?: throw unexpectedNull("betTypeRef", "betTypeRef", reader)

                1 ->
                    stake =
                        stakeAdapter.fromJson(reader) ?: throw unexpectedNull("stake", "stake", reader)

                // For "lines": 3 in the input this branch stores 3, and if lines appears twice the
                // second value wins.
                2 ->
                    lines =
                        linesAdapter.fromJson(reader) ?: throw unexpectedNull("lines", "lines", reader)

                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input still holds null here and raises missingProperty, whereas an
        // explicit null was already rejected by unexpectedNull.
        return PlaceBetSystemBetRequest(
            betTypeRef = betTypeRef ?: throw missingProperty("betTypeRef", "betTypeRef", reader),
            stake = stake ?: throw missingProperty("stake", "stake", reader),
            lines = lines ?: throw missingProperty("lines", "lines", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaceBetSystemBetRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("betTypeRef")
        betTypeRefAdapter.toJson(writer, value_.betTypeRef)
        writer.name("stake")
        stakeAdapter.toJson(writer, value_.stake)
        writer.name("lines")
        linesAdapter.toJson(writer, value_.lines)
        writer.endObject()
    }

    /**
     * The capacity of 46 equals 21 prefix characters plus 24 for the class name plus 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PlaceBetSystemBetRequest").append(')')
    }
}
