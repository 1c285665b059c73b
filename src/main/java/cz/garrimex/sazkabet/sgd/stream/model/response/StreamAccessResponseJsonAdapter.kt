/*
 * Parses and writes the outer stream-access JSON object, whose data key is an array of
 * StreamAccessDataResponse objects. Reading one reply therefore passes through this adapter, then
 * the data-entry adapter, then the stream adapter, then the accessInfo adapter, down to
 * contentUrl. Unknown keys are skipped along with their values. A null or missing data key raises
 * an error once the object is closed, while an empty array gives an empty list.
 */
package cz.garrimex.sazkabet.sgd.stream.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class StreamAccessResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StreamAccessResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfStreamAccessDataResponseAdapter: JsonAdapter<List<StreamAccessDataResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StreamAccessDataResponse::class.java),
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): StreamAccessResponse {
    var data: List<StreamAccessDataResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null array fails here at once, reporting the reader's path, before the rest of the
        // object is read.
        0 -> data = listOfStreamAccessDataResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StreamAccessResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StreamAccessResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfStreamAccessDataResponseAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(StreamAccessResponse)"
}
