/*
 * Converts one bet leg between a JSON object and PlayerBetLegResponse, and requires all three keys
 * documentId, options and outcomes. The nested options object and the outcome list are handled by
 * delegate adapters that are fetched from Moshi at construction. fromJson collects values in a
 * key-matching loop and checks that each key was present only after the object closes. toJson
 * writes the three keys back in table order.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayerBetLegResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerBetLegResponse>() {
    /**
     * Positions 0, 1 and 2 must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("documentId", "options", "outcomes")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "documentId")
    private val optionsAdapter: JsonAdapter<PlayerBetOptionsResponse> = moshi.adapter(PlayerBetOptionsResponse::class.java, emptySet(), "options")
    private val outcomesAdapter: JsonAdapter<List<PlayerOutcomeResponse>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, PlayerOutcomeResponse::class.java
    ), emptySet(), "outcomes")

    override fun fromJson(reader: JsonReader): PlayerBetLegResponse {
        reader.beginObject()

        var documentId: String? = null
        // This local shadows the options field, which is why selectName is called with
        // this.options.
        var options: PlayerBetOptionsResponse? = null
        var outcomes: List<PlayerOutcomeResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    documentId = this.stringAdapter.fromJson(reader)
                    if (documentId == null) throw Util.unexpectedNull("documentId", "documentId", reader)
                }
                1 -> {
                    options = this.optionsAdapter.fromJson(reader)
                    // Errors for this field name the property options_, while the JSON key is
                    // options.
                    if (options == null) throw Util.unexpectedNull("options_","options", reader)
                }
                2 -> {
                    outcomes = this.outcomesAdapter.fromJson(reader)
                    if (outcomes == null) throw Util.unexpectedNull("outcomes", "outcomes", reader)
                }
                -1 -> {
                    // An unknown key is consumed together with its value so that the next hasNext
                    // sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (documentId == null) throw Util.missingProperty("documentId", "documentId", reader)
        if (options == null) throw Util.missingProperty("options_", "options", reader)
        // outcomes must be present but may be an empty list, because no length check is made.
        if (outcomes == null) throw Util.missingProperty("outcomes", "outcomes", reader)

        return PlayerBetLegResponse(
            documentId = documentId,
            options = options,
            outcomes = outcomes
        )
    }

    override fun toJson(writer: JsonWriter, response: PlayerBetLegResponse?) {
        // A null top-level input throws, so wrap the adapter with nullSafe() to allow null.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("documentId")
        this.stringAdapter.toJson(writer, response.documentId)
        writer.name("options")
        this.optionsAdapter.toJson(writer, response.options)
        writer.name("outcomes")
        this.outcomesAdapter.toJson(writer, response.outcomes)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is 21 characters for GeneratedJsonAdapter(, plus 20 for PlayerBetLegResponse, plus 1
        // for the closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("PlayerBetLegResponse").append(')')
        }
    }

}
