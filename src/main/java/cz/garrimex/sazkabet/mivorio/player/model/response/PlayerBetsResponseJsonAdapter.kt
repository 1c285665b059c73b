/*
 * Converts PlayerBetsResponse to and from a JSON object with Moshi. The constructor looks up one
 * list adapter per field. fromJson matches each key against options and collects the values in
 * nullable locals. It builds the response only after endObject, so a missing data key fails there,
 * while actions may stay null. toJson writes both keys in a fixed order.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayerBetsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayerBetsResponse>() {
  /**
   * The order here must match the when branches in fromJson: index 0 is data and index 1 is
   * actions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "actions")

  private val dataAdapter: JsonAdapter<List<PlayerBetDataResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PlayerBetDataResponse::class.java), emptySet(), "data")

  private val actionsAdapter: JsonAdapter<List<PlayerBetAction>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlayerBetAction::class.java),
      emptySet(), "actions")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PlayerBetsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PlayerBetsResponse {
    var data: List<PlayerBetDataResponse>? = null
    var actions: List<PlayerBetAction>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 for a key not listed; a repeated
      // key overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null for data is rejected right away, while the actions branch keeps a
        // null as is.
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        1 -> actions = actionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaches the throw only if no data key appeared; for example {"actions":[]} fails with a
    // missing-property error for data.
    return PlayerBetsResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        actions = actions
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlayerBetsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    // The actions key is written on every call, including when the property holds null.
    writer.name("actions")
    actionsAdapter.toJson(writer, value_.actions)
    writer.endObject()
  }
}
