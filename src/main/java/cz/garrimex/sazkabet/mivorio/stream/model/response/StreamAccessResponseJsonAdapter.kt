/*
 * Converts StreamAccessResponse to and from JSON, handing the data array to a Moshi List adapter
 * for StreamAccessDataResponse, whose entries carry the streams lists. Reading keeps the last data
 * value it sees and skips unknown names.
 */
package cz.garrimex.sazkabet.mivorio.stream.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StreamAccessResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StreamAccessResponse>() {
  public override fun fromJson(reader: JsonReader): StreamAccessResponse {
    var data_: List<StreamAccessDataResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error names both the property data_ and the JSON key data; a null array fails here,
        // and an absent one fails after endObject with missingProperty.
        0 -> data_ =
            dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StreamAccessResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: StreamAccessResponse?) {
    if (value == null) {
      // Null values are refused; wrap this adapter with nullSafe to write JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * The capacity 42 is 21 prefix characters, 20 of class name and 1 parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("StreamAccessResponse").append(')')
    }
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<List<StreamAccessDataResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StreamAccessDataResponse::class.java),
      emptySet(), "data")
}
