/*
 * Converts PlayerOutcomeResponse to and from JSON in one pass over the object's names. Each
 * recognised name is decoded into a local variable by the field adapter built once in the
 * constructor, and unknown names are skipped. The response is built only after endObject, which is
 * when missing required fields are reported. toJson writes inRunning, outcomeDetails and tags in
 * that fixed order. Details go through whatever adapter Moshi supplies for
 * PlayerOutcomeDetailsResponse.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Converts PlayerOutcomeResponse to and from JSON. inRunning and outcomeDetails must be present
 * and non-null. tags may be absent or null.
 */
class PlayerOutcomeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerOutcomeResponse>() {
    /**
     * Positions here are the indexes selectName returns, so they must stay aligned with the 0, 1
     * and 2 branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("inRunning", "outcomeDetails", "tags")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java,
                emptySet(),
        "inRunning")

    private val outcomeDetailsAdapter: JsonAdapter<PlayerOutcomeDetailsResponse> =
        moshi.adapter(PlayerOutcomeDetailsResponse::class.java,
                emptySet(), "outcomeDetails")

    private val tagsAdapter: JsonAdapter<List<PlayerOutcomeTag>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                PlayerOutcomeTag::class.java), emptySet(),
        "tags")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerTelveFenResponse)"

    override fun fromJson(reader: JsonReader): PlayerOutcomeResponse {
        reader.beginObject()

        var inRunning: Boolean? = null
        var outcomeDetails: PlayerOutcomeDetailsResponse? = null
        var tags: List<PlayerOutcomeTag>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate key replaces an earlier value; a JSON null for inRunning fails
                // here rather than counting as missing.
                0 ->
                    inRunning = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("inRunning", "inRunning", reader)
                1 ->
                    outcomeDetails = outcomeDetailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("outcomeDetails", "outcomeDetails", reader)
                // There is no null check, so tags stays null whether the key was absent or held
                // null.
                2 -> tags = tagsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too keeps the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-property checks run in argument order, so when both fields are absent the error
        // names inRunning.
        return PlayerOutcomeResponse(
                inRunning = inRunning ?: throw Util.missingProperty("inRunning",
                "inRunning", reader),
                outcomeDetails = outcomeDetails ?: throw Util.missingProperty("outcomeDetails",
                "outcomeDetails", reader),
                tags = tags
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerOutcomeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
        writer.beginObject()
        writer.name("inRunning")
        booleanAdapter.toJson(writer, value_.inRunning)
        writer.name("outcomeDetails")
        outcomeDetailsAdapter.toJson(writer, value_.outcomeDetails)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
