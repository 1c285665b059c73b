/*
 * Reads and writes PlayerServiceErrorResponse as a JSON object with a single errors list. fromJson
 * scans the keys, keeps only errors and skips every other key. It builds the result after
 * endObject. If errors is absent or null, it throws an error instead of returning an empty list.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayerServiceErrorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayerServiceErrorResponse>() {
  /**
   * With a single option, selectName yields 0 for errors and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val errorsAdapter: JsonAdapter<List<ErrorResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ErrorResponse::class.java),
      emptySet(), "errors")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PlayerServiceErrorResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PlayerServiceErrorResponse {
    var errors: List<ErrorResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here; a later duplicate errors key replaces the earlier list.
        0 -> errors = errorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors", "errors",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the unknown value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Errors is still null here only when the key never appeared; for example {} throws a
    // missing-property error.
    return PlayerServiceErrorResponse(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlayerServiceErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    errorsAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
