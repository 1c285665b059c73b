/*
 * Reads and writes EventRatiosResponse as an object whose one known key, data, is handed to the
 * Data adapter, so nested parsing and its errors come from that adapter. Any other keys are
 * skipped with their values.
 */
package cz.garrimex.sazkabet.generalapi.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventRatiosResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EventRatiosResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The nested adapter is looked up once, at construction, from the Moshi passed in.
   */
  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): EventRatiosResponse {
    var data_: Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventRatiosResponse(
        data= data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventRatiosResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("EventRatiosResponse").append(')') }
}
