/*
 * Converts PlayerBetResponse to and from JSON with Moshi. It hands the nested data object to a
 * PlayerBetDataResponse adapter and the actions array to a list adapter, and both are looked up
 * once at construction. fromJson requires data, accepts a missing or null actions value, and skips
 * unknown keys.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayerBetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerBetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "actions")

    private val dataAdapter: JsonAdapter<PlayerBetDataResponse> =
        moshi.adapter(PlayerBetDataResponse::class.java,
        emptySet(), "data")

    /**
     * Types.newParameterizedType builds List<ResponseAction>, so Moshi resolves an element adapter
     * for each array entry rather than treating it as a raw list.
     */
    private val actionsAdapter: JsonAdapter<List<ResponseAction>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ResponseAction::class.java),
        emptySet(), "actions")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerBetResponse)"

    override fun fromJson(reader: JsonReader): PlayerBetResponse {
        reader.beginObject()

        // A null after the loop means the key was absent, and a repeated key overwrites the
        // earlier value.
        var data: PlayerBetDataResponse? = null
        var actions: List<ResponseAction>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    data = dataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> actions = actionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only data is enforced here, so {"actions":[]} throws a missing-property error, while an
        // object with data but no actions gives actions = null.
        return PlayerBetResponse(
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                actions = actions
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerBetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
        // Writes data first and then actions, matching the order of options.
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("actions")
        actionsAdapter.toJson(writer, value_.actions)
        writer.endObject()
    }
}
