/*
 * Converts PlayerBetOptionsResponse to and from JSON, handing each field to a Moshi adapter built
 * once in the constructor. fromJson reads the keys in any order into local variables and skips
 * unknown keys. It then builds the response, failing if prices or winPlace is missing. group may
 * be absent or null. toJson writes all three keys in a fixed order and rejects a null response.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup

/**
 * JSON adapter for [PlayerBetOptionsResponse] (fields "prices", "winPlace" and "group").
 */
class PlayerBetOptionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayerBetOptionsResponse>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson: 0 is prices,
     * 1 is winPlace and 2 is group.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prices",
        "winPlace",
        "group"
    )

    private val pricesAdapter: JsonAdapter<List<PlayerBetPriceResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PlayerBetPriceResponse::class.java), emptySet(),
            "prices")

    private val winPlaceAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "winPlace")

    /**
     * The type is nullable so that a JSON null for group is accepted and stored as null.
     */
    private val groupAdapter: JsonAdapter<CombinatorGroup?> =
        moshi.adapter(CombinatorGroup::class.java, emptySet(), "group")

    override fun fromJson(reader: JsonReader): PlayerBetOptionsResponse {
        // begin object
        reader.beginObject()
        var prices: List<PlayerBetPriceResponse>? = null
        var winPlace: String? = null
        var group: CombinatorGroup? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here straight away, while a key that never appears
                // is caught after the loop by missingProperty.
                0 -> prices = pricesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prices",
                    "prices", reader)
                1 -> winPlace = winPlaceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winPlace",
                    "winPlace", reader)
                2 -> group = groupAdapter.fromJson(reader)
                -1 -> {
                    // unknown name: skip it and its value
                    reader.skipName()
                    // skipValue drops the whole value, nested objects included, so extra keys in
                    // the input do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        // end object
        reader.endObject()
        return PlayerBetOptionsResponse(
            prices = prices ?: throw Util.missingProperty("prices", "prices", reader),
            winPlace = winPlace ?: throw Util.missingProperty("winPlace", "winPlace", reader),
            group = group
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerBetOptionsResponse?) {
        if (value_ == null) {
            // Callers that need to write null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prices")
        pricesAdapter.toJson(writer, value_.prices)
        writer.name("winPlace")
        winPlaceAdapter.toJson(writer, value_.winPlace)
        writer.name("group")
        groupAdapter.toJson(writer, value_.group)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PlayerBetOptionsResponse").append(')') }
}
