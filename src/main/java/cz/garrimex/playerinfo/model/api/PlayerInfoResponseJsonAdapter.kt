/*
 * Converts a response envelope whose only recognised key is "data" into a PlayerInfoResponse,
 * handing the nested object to the PlayerInfo adapter from Moshi and skipping any sibling keys.
 */
package cz.garrimex.playerinfo.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PlayerInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val playerInfoAdapter: JsonAdapter<PlayerInfo> =
        moshi.adapter(PlayerInfo::class.java, emptySet(), "content")

    /**
     * The "data" member is required: a JSON null throws unexpectedNull right away, and a missing
     * key throws missingProperty after endObject. Both errors name the Kotlin property "content"
     * alongside the JSON key "data".
     */
    override fun fromJson(reader: JsonReader): PlayerInfoResponse {
        var playerInfo: PlayerInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> playerInfo = playerInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlayerInfoResponse(playerInfo ?: throw Util.missingProperty("content", "data", reader))
    }

    /**
     * Writes content back under "data", so toJson and fromJson use the same key.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerInfoResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        playerInfoAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String = java.lang.StringBuilder(40)
            .append("GeneratedJsonAdapter(").append("PlayerInfoResponse").append(')').toString()
}
