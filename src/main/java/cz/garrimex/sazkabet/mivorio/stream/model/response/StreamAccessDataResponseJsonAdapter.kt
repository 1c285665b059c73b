/*
 * Converts StreamAccessDataResponse to and from a JSON object whose streams array goes to a Moshi
 * List adapter for StreamResponse. Reading keeps the last streams value, skips unknown names, and
 * rejects a null or missing array.
 */
package cz.garrimex.sazkabet.mivorio.stream.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StreamAccessDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StreamAccessDataResponse>() {
  public override fun fromJson(reader: JsonReader): StreamAccessDataResponse {
    var streams: List<StreamResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list; only null or absence fails.
        0 -> streams = streamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streams",
            "streams", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StreamAccessDataResponse(
        streams = streams ?: throw Util.missingProperty("streams", "streams", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: StreamAccessDataResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("streams")
    streamsAdapter.toJson(writer, value.streams)
    writer.endObject()
  }

  /**
   * The capacity 46 matches the built text: 21 characters of prefix, 24 of class name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("StreamAccessDataResponse").append(')')
    }
  /**
   * Declared after the methods but initialized during construction, so it is set before any call
   * to fromJson or toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("streams")

  private val streamsAdapter: JsonAdapter<List<StreamResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StreamResponse::class.java),
      emptySet(), "streams")
}
