/*
 * Converts PlayerOutcomeDto to and from JSON. fromJson walks the object's names once and matches
 * each one against options by position. It decodes the value through the adapter built for that
 * field in the constructor. Only after endObject does it check that the required values arrived.
 * toJson writes the three names in a fixed order through the same adapters, and neither direction
 * accepts a null object on its own.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PlayerOutcomeDto. inRunning and outcomeDetails are required, and tags is
 * optional.
 */
class PlayerOutcomeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerOutcomeDto>() {

    /**
     * selectName returns an index into this list, so the order here must match the 0, 1 and 2
     * branches in fromJson; a name not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("inRunning",
        "outcomeDetails", "tags")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "inRunning")

    private val outcomeDetailsAdapter: JsonAdapter<PlayerOutcomeDetailsDto> =
        moshi.adapter(PlayerOutcomeDetailsDto::class.java, emptySet(), "outcomeDetails")

    private val tagsAdapter: JsonAdapter<List<PlayerOutcomeTag>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PlayerOutcomeTag::class.java),
            emptySet(), "tags")

   override fun toString(): String =
       StringBuilder(41).append("GeneratedJsonAdapter(").append("PlayerTelveFenDto")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): PlayerOutcomeDto {
        reader.beginObject()

        var inRunning: Boolean? = null
        var outcomeDetails: PlayerOutcomeDetailsDto? = null
        var tags: List<PlayerOutcomeTag>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName consumes no name when it returns -1, so the name is skipped
                    // explicitly before its value, and an unknown key such as "extra": {...} is
                    // dropped whole.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value; an explicit null fails at once
                // instead of being treated as absent.
                0 -> inRunning = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("inRunning", "inRunning", reader)
                1 -> outcomeDetails = outcomeDetailsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "outcomeDetails",
                        "outcomeDetails",
                        reader
                    )
                // tags keeps whatever the list adapter returns, including null, with no check.
                2 -> tags = tagsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PlayerOutcomeDto(
            inRunning = inRunning ?: throw Util.missingProperty("inRunning",
                "inRunning", reader),
            outcomeDetails = outcomeDetails ?: throw Util.missingProperty(
                "outcomeDetails",
                "outcomeDetails",
                reader
            ),
            tags = tags
        )
    }

    override fun toJson(writer: JsonWriter, value: PlayerOutcomeDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("inRunning")
        booleanAdapter.toJson(writer, value.inRunning)
        writer.name("outcomeDetails")
        outcomeDetailsAdapter.toJson(writer, value.outcomeDetails)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.endObject()
    }
}
