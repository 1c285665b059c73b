/*
 * Converts PlayerResponse to and from a JSON object that holds one timestamp. The parsing and
 * formatting of the ZonedDateTime depend entirely on the adapter that the given Moshi instance
 * provides for that type. This class handles only the object structure, the null checks and the
 * presence checks.
 */
package cz.garrimex.sazkabet.mivorio.brivinia.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

internal class PlayerResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayerResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp")

    private val timestampAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "timestamp")

    /**
     * Names are matched in any order and unknown ones are skipped; a duplicate timestamp
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): PlayerResponse {
        reader.beginObject()
        var timestamp: ZonedDateTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    timestamp =
                        timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "timestamp",
                            "timestamp",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlayerResponse(
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PlayerResponse?,
    ) {
        // Only non-null values can be written; a caller holding a nullable value must use the
        // nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PlayerResponse").append(')')
    }
}
