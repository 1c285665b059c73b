/*
 * Converts PlayerOutcomeResponse to and from JSON with Moshi. fromJson walks the object's keys
 * once, matches each against options by index and hands the value to the child adapter built for
 * that field in the constructor. Unknown keys are skipped. Required fields sit in nullable locals
 * until endObject, so an absent key can be told apart from a present one. toJson always names all
 * three keys in one fixed order.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PlayerOutcomeResponse. inRunning and outcomeDetails must be present and
 * non-null; tags may be absent or null.
 */
class PlayerOutcomeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerOutcomeResponse>() {
    /**
     * The key order fixes the indexes selectName returns: 0 inRunning, 1 outcomeDetails, 2 tags.
     * Reordering it means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("inRunning", "outcomeDetails", "tags")
    
    /**
     * Each child adapter is looked up once per instance; the last argument names the property in
     * Moshi's error messages.
     */
    private val inRunningAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java, emptySet(), "inRunning"
    )

    private val outcomeDetailsAdapter: JsonAdapter<PlayerOutcomeDetailsResponse> = moshi.adapter<PlayerOutcomeDetailsResponse>(
        PlayerOutcomeDetailsResponse::class.java, emptySet(), "outcomeDetails"
    )

    /**
     * A parameterized List type, so Moshi supplies a list adapter whose elements go through the
     * PlayerOutcomeTag adapter.
     */
    private val tagsAdapter: JsonAdapter<List<PlayerOutcomeTag>> = moshi.adapter<List<PlayerOutcomeTag>>(
        Types.newParameterizedType(List::class.java, PlayerOutcomeTag::class.java), emptySet(), "tags"
    )

    override fun fromJson(reader: JsonReader): PlayerOutcomeResponse {
        // Null here means the key has not been seen yet.
        var inRunning: Boolean? = null
        var outcomeDetails: PlayerOutcomeDetailsResponse? = null
        var tags: List<PlayerOutcomeTag>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the object overwrites the value read earlier, so the last one
            // wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails at once, with the reader's
                    // path; an absent key fails only at construction.
                    inRunning = inRunningAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("inRunning", "inRunning", reader)
                }
                1 -> {
                    outcomeDetails = outcomeDetailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("outcomeDetails", "outcomeDetails", reader)
                }
                2 -> {
                    // tags accepts null, so an absent key and an explicit null both leave it null.
                    tags = tagsAdapter.fromJson(reader)
                }
                -1 -> {
                    // -1 is an unknown key; skipping both its name and its value keeps the reader
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"inRunning":true} reaches here with outcomeDetails still null, so
        // missingProperty is thrown for outcomeDetails.
        return PlayerOutcomeResponse(
            inRunning = inRunning ?: throw Util.missingProperty("inRunning", "inRunning", reader),
            outcomeDetails = outcomeDetails ?: throw Util.missingProperty("outcomeDetails", "outcomeDetails", reader),
            tags = tags
        )
    }

    override fun toJson(writer: JsonWriter, value: PlayerOutcomeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inRunning")
        inRunningAdapter.toJson(writer, value.inRunning)
        writer.name("outcomeDetails")
        outcomeDetailsAdapter.toJson(writer, value.outcomeDetails)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PlayerTelveFenResponse").append(')')
    }
}
