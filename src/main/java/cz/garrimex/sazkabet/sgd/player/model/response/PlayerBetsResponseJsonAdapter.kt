/*
 * Converts PlayerBetsResponse to and from a JSON object with Moshi. The constructor fetches one
 * list adapter per field from the given Moshi instance. fromJson matches each key against a fixed
 * option table and keeps its value in a local variable, then builds the object only after the
 * closing brace. toJson writes both keys in a fixed order and refuses a null top-level value.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayerBetsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlayerBetsResponse>() {
  /**
   * Index order here is what selectName returns: "data" gives 0, "actions" gives 1, and any other
   * key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "actions")

  private val nullableListOfPlayerBetDataResponseAdapter:
      JsonAdapter<List<PlayerBetDataResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PlayerBetDataResponse::class.java), emptySet(), "data")

  private val nullableListOfPlayerBetActionAdapter: JsonAdapter<List<PlayerBetAction>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlayerBetAction::class.java),
      emptySet(), "actions")

  override fun fromJson(reader: JsonReader): PlayerBetsResponse {
    var data: List<PlayerBetDataResponse>? = null
    var actions: List<PlayerBetAction>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          data = nullableListOfPlayerBetDataResponseAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("data_",
                  "data", reader)
        }

        1 -> {
          // A missing key and an explicit null both leave actions null, and neither raises an
          // error.
          actions = nullableListOfPlayerBetActionAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"actions":[]} ends the loop with data still null, so missingProperty throws here,
    // after the whole object has been consumed.
    return PlayerBetsResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        actions = actions
    )
  }

  override fun toJson(writer: JsonWriter, value: PlayerBetsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfPlayerBetDataResponseAdapter.toJson(writer, value.data)
    writer.name("actions")
    nullableListOfPlayerBetActionAdapter.toJson(writer, value.actions)
    writer.endObject()
  }

  /**
   * Capacity 40 is the exact string length: 21 prefix characters, 18 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PlayerBetsResponse").append(')') }
}
