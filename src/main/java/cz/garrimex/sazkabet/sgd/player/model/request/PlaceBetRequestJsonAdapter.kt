/*
 * Converts PlaceBetRequest to and from JSON with Moshi, handing each list to a list adapter for
 * its element type that is resolved once from the Moshi instance at construction. fromJson accepts
 * the keys in any order through a fixed option table, skips unknown keys and builds the object
 * only after the closing brace. toJson writes the three keys in a fixed order and rejects a null
 * root value.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PlaceBetRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceBetRequest>() {
    /**
     * The order of names here sets the indices 0, 1 and 2 that selectName returns in fromJson, so
     * reordering the names means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bets", "legs", "outcomes")

    /**
     * Each list adapter is built from a parameterized List type with no qualifier annotations, and
     * the last argument names the field for Moshi's error messages.
     */
    private val betsAdapter: JsonAdapter<List<PlaceBetBetRequest>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PlaceBetBetRequest::class.java),
            emptySet(),
            "bets"
        )

    private val legsAdapter: JsonAdapter<List<PlaceBetLegRequest>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PlaceBetLegRequest::class.java),
            emptySet(),
            "legs"
        )

    private val outcomesAdapter: JsonAdapter<List<PlaceOutcomeRequest>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PlaceOutcomeRequest::class.java),
            emptySet(),
            "outcomes"
        )

    override fun fromJson(reader: JsonReader): PlaceBetRequest {
        var bets: List<PlaceBetBetRequest>? = null
        var legs: List<PlaceBetLegRequest>? = null
        var outcomes: List<PlaceOutcomeRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, and -1 means the name is not
            // in options.
            when (reader.selectName(options)) {
                0 ->
                    bets =
                        betsAdapter.fromJson(reader) ?: throw unexpectedNull("bets", "bets", reader)

                1 ->
                    legs =
                        legsAdapter.fromJson(reader) ?: throw unexpectedNull("legs", "legs", reader)

                2 ->
                    outcomes =
                        outcomesAdapter.fromJson(reader) ?: throw unexpectedNull("outcomes", "outcomes", reader)

                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and fails here with missingProperty,
        // while a JSON null value already failed inside the loop through unexpectedNull.
        return PlaceBetRequest(
            bets = bets ?: throw missingProperty("bets", "bets", reader),
            legs = legs ?: throw missingProperty("legs", "legs", reader),
            outcomes = outcomes ?: throw missingProperty("outcomes", "outcomes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaceBetRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bets")
        betsAdapter.toJson(writer, value_.bets)
        writer.name("legs")
        legsAdapter.toJson(writer, value_.legs)
        writer.name("outcomes")
        outcomesAdapter.toJson(writer, value_.outcomes)
        writer.endObject()
    }

    /**
     * The capacity of 37 is exactly the length of the result: 21 characters for the prefix, 15 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PlaceBetRequest").append(')')
    }
}
