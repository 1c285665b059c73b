/*
 * Converts PlayerBetLegResponse to and from a JSON object with the keys documentId, options and
 * outcomes, each required and non-null. fromJson matches keys through the options table, whose
 * positions are the numbers of the when branches, stores the values in nullable locals, skips
 * unknown keys and builds the leg after the object closes. toJson writes the three keys in the
 * same order. The nested options object and the outcome list go through adapters looked up from
 * Moshi at construction.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PlayerBetLegResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlayerBetLegResponse>() {

    /**
     * Positions 0, 1 and 2 here are the values selectName returns for the branches in fromJson; a
     * key not listed here yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("documentId",
                                                                    "options",
                                                                    "outcomes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
                                                                   emptySet<Annotation>(), "documentId")

    private val optionsAdapter: JsonAdapter<PlayerBetOptionsResponse> =
        moshi.adapter(PlayerBetOptionsResponse::class.java, emptySet<Annotation>(), "options")

    private val outcomesAdapter: JsonAdapter<List<PlayerOutcomeResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                                                 PlayerOutcomeResponse::class.java),
                      emptySet<Annotation>(), "outcomes")

    override fun fromJson(reader: JsonReader): PlayerBetLegResponse {
        reader.beginObject()
        var documentId: String? = null
        // The trailing underscore keeps this local distinct from the options table field. Error
        // messages below report the property as options_, while the JSON key is options.
        var options_: PlayerBetOptionsResponse? = null
        var outcomes: List<PlayerOutcomeResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> documentId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "documentId",
                    "documentId",
                    reader
                )
                1 -> options_ = optionsAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "options_",
                    "options",
                    reader
                )
                2 -> outcomes = outcomesAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "outcomes",
                    "outcomes",
                    reader
                )
                -1 -> {
                    // Unknown key: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null for any key fails inside the loop with unexpectedNull, while a key that
        // never appeared fails here with missingProperty. For example,
        // {"documentId":"x","options":{...}} with no outcomes key fails on outcomes.
        return PlayerBetLegResponse(
            documentId = documentId ?: throw missingProperty("documentId", "documentId", reader),
            options = options_ ?: throw missingProperty("options_", "options", reader),
            outcomes = outcomes ?: throw missingProperty("outcomes", "outcomes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerBetLegResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("documentId")
        stringAdapter.toJson(writer, value_.documentId)
        writer.name("options")
        optionsAdapter.toJson(writer, value_.options)
        writer.name("outcomes")
        outcomesAdapter.toJson(writer, value_.outcomes)
        writer.endObject()
    }

    /**
     * 42 is the exact final length: 21 characters of "GeneratedJsonAdapter(", 20 of
     * "PlayerBetLegResponse" and the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PlayerBetLegResponse")
            .append(')')
    }
}
