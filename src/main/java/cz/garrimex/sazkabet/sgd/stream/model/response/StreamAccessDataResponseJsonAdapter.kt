/*
 * Reads and writes StreamAccessDataResponse as a JSON object whose streams key holds an array.
 * Each element of that array is handled by Moshi's adapter for a List of StreamResponse. The
 * reader loop skips unknown keys, and a repeated streams key overwrites the earlier one. After
 * endObject, it throws if streams was an explicit null or never appeared, but it accepts an empty
 * array. The writer emits only the streams key.
 */
package cz.garrimex.sazkabet.sgd.stream.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class StreamAccessDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StreamAccessDataResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("streams")

  /**
   * Built once per adapter instance from a parameterized List type, so that Moshi knows the
   * element type is StreamResponse when it resolves element handling.
   */
  private val listOfStreamResponseAdapter: JsonAdapter<List<StreamResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StreamResponse::class.java),
      emptySet(), "streams")

  override fun fromJson(reader: JsonReader): StreamAccessDataResponse {
    var streams: List<StreamResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> streams = listOfStreamResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streams",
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

  override fun toJson(writer: JsonWriter, value: StreamAccessDataResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("streams")
    listOfStreamResponseAdapter.toJson(writer, value.streams)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(StreamAccessDataResponse)"
}
