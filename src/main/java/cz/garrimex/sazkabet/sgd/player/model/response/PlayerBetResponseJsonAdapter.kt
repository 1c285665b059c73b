/*
 * Converts PlayerBetResponse to and from a JSON object with the keys data and actions, handing the
 * nested values to adapters taken from the supplied Moshi. data is required and actions may be
 * null or absent; unknown keys are skipped.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayerBetResponseJsonAdapter(moshi: Moshi): JsonAdapter<PlayerBetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "actions")
    
    private val dataAdapter: JsonAdapter<PlayerBetDataResponse> = moshi.adapter<PlayerBetDataResponse>(
        PlayerBetDataResponse::class.java, emptySet(), "data"
    )

    /**
     * The element type is given as a parameterized List type, so Moshi resolves an adapter for a
     * list of ResponseAction rather than a raw List.
     */
    private val actionsAdapter: JsonAdapter<List<ResponseAction>> = moshi.adapter<List<ResponseAction>>(
        Types.newParameterizedType(List::class.java, ResponseAction::class.java), emptySet(), "actions"
    )

    override fun fromJson(reader: JsonReader): PlayerBetResponse {
        var data: PlayerBetDataResponse? = null
        var actions: List<ResponseAction>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for data fails immediately; error messages name the
                    // property data_.
                    data = dataAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                1 -> {
                    // actions is stored without a null check, so a JSON null or a missing key
                    // leaves it null.
                    actions = actionsAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If no data key appeared, construction fails with missingProperty.
        return PlayerBetResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            actions = actions
        )
    }

    override fun toJson(writer: JsonWriter, playerBetResponse: PlayerBetResponse?) {
        // Writing a null response throws; wrap the adapter with nullSafe to allow it.
        if (playerBetResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, playerBetResponse.data)
        writer.name("actions")
        actionsAdapter.toJson(writer, playerBetResponse.actions)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PlayerBetResponse").append(')')
    }
}
