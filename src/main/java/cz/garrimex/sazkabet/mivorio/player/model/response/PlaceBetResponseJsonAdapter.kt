/*
 * Reads and writes the outer place-bet reply envelope: a required data object plus optional
 * actions and errors lists. fromJson scans keys by their index in options and hands each value to
 * the element adapter it got from Moshi. Only after endObject does it check that data was seen.
 * toJson always emits the three keys in the same order, and the list adapters and the writer
 * decide how null lists are written.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PlaceBetResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlaceBetResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "data", 
      "actions", 
      "errors", 
  )

  private val dataAdapter: JsonAdapter<PlaceBetResponseData> =
      moshi.adapter(PlaceBetResponseData::class.java, emptySet(), "data")

  private val actionsAdapter: JsonAdapter<List<ResponseAction>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ResponseAction::class.java),
      emptySet(), "actions")

  private val errorsAdapter: JsonAdapter<List<ErrorResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ErrorResponse::class.java),
      emptySet(), "errors")

  override fun fromJson(reader: JsonReader): PlaceBetResponse {
    var data: PlaceBetResponseData? = null
    var actions: List<ResponseAction>? = null
    var errors: List<ErrorResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for data is rejected at once with unexpectedNull, which is a
        // different error from the missing-key error raised after the loop.
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        1 -> actions = actionsAdapter.fromJson(reader)
        2 -> errors = errorsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // actions and errors come through as null when they are absent or null, so callers cannot
    // assume an empty list.
    return PlaceBetResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        actions = actions,
        errors = errors
    )
  }

  override fun toJson(writer: JsonWriter, value: PlaceBetResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("actions")
    actionsAdapter.toJson(writer, value.actions)
    writer.name("errors")
    errorsAdapter.toJson(writer, value.errors)
    writer.endObject()
  }

  /**
   * 38 = 21 for the prefix + 16 for PlaceBetResponse + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PlaceBetResponse").append(')') }
}
