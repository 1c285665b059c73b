/*
 * Reads and writes PlayerServiceErrorResponse as a JSON object holding one "errors" array. Element
 * conversion is left to the ErrorResponse list adapter taken from Moshi at construction. Reading
 * scans every key and skips unknown ones. It checks that errors was present only after the object
 * closes.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayerServiceErrorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlayerServiceErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val listOfErrorResponseAdapter: JsonAdapter<List<ErrorResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ErrorResponse::class.java),
      emptySet(), "errors")

  override fun fromJson(reader: JsonReader): PlayerServiceErrorResponse {
    var errors: List<ErrorResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws at once, unlike a missing key, which is caught only after the
          // loop.
          errors = listOfErrorResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors", "errors", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} or {"other":1} leaves errors null, so missingProperty throws.
    return PlayerServiceErrorResponse(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PlayerServiceErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listOfErrorResponseAdapter.toJson(writer, value.errors)
    writer.endObject()
  }

  /**
   * 48 = 21 prefix characters + 26 for the class name + 1.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PlayerServiceErrorResponse").append(')') }
}
