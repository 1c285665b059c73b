/*
 * Converts a response envelope holding a PlayerStatus under "data" into a PlayerStatusResponse. It
 * is a one-member wrapper: the nested object is parsed by the PlayerStatus adapter obtained from
 * Moshi, every other key is skipped, and toJson writes the value back under the same key.
 */
package cz.garrimex.playerinfo.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PlayerStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayerStatusResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("data")

    private val playerStatusAdapter: JsonAdapter<PlayerStatus?> =
        moshi.adapter(
            PlayerStatus::class.java,
            emptySet(),
            "data",
        )

    /**
     * "data" is required: a null fails at once via unexpectedNull, and absence fails after
     * endObject via missingProperty, both reporting the local name data_ together with the JSON
     * key. Any failure inside the nested PlayerStatus, such as a missing playerid, propagates out
     * of this call.
     */
    override fun fromJson(reader: JsonReader): PlayerStatusResponse {
        var data_: PlayerStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data_ =
                    playerStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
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
        return PlayerStatusResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PlayerStatusResponse?,
    ) {
        // A null response is rejected; wrap this adapter with nullSafe to write JSON null instead.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("data")
        playerStatusAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(")
            append("PlayerStatusResponse")
            append(')')
        }
}
