/*
 * Converts CashoutStreamResponse to and from a JSON object by handing its two members to the Moshi
 * adapters for DataResponse and PlayerResponse. Reading walks the object's names once and keeps
 * each decoded member in a nullable local. The result is built only after the closing brace, so
 * the order of fields in the input does not matter. Writing always emits data first, then player.
 */
package cz.garrimex.sazkabet.mivorio.brivinia.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CashoutStreamResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CashoutStreamResponse>() {
    /**
     * The position of each name here fixes what selectName returns: 0 is data, 1 is player, and -1
     * is any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "player")

    private val dataAdapter: JsonAdapter<DataResponse> = moshi.adapter(DataResponse::class.java, emptySet(), "data")

    private val playerAdapter: JsonAdapter<PlayerResponse> =
        moshi.adapter(PlayerResponse::class.java, emptySet(), "player")

    override fun fromJson(reader: JsonReader): CashoutStreamResponse {
        reader.beginObject()
        var data: DataResponse? = null
        var player: PlayerResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required member fails at once; it is not treated as
                // absent.
                0 -> data =
                    dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                1 ->
                    player =
                        playerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "player",
                            "player",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned, so extra
                    // fields in the input are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A member that never appeared is still null here and raises a missing-property error; if
        // a name is repeated, its last value wins.
        return CashoutStreamResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            player = player ?: throw Util.missingProperty("player", "player", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CashoutStreamResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("player")
        playerAdapter.toJson(writer, value.player)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("BriviNiaResponse").append(')')
    }
}
