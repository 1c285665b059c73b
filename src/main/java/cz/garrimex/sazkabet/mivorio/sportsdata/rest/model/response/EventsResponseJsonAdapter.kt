/*
 * Reads and writes the single-key JSON object that wraps EventDataResponse under "data",
 * delegating the inner object to an adapter resolved from Moshi at construction. fromJson skips
 * any other keys and fails if data is null or absent, and toJson writes only the data key.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EventsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<EventDataResponse> =
      moshi.adapter(EventDataResponse::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): EventsResponse {
    var data: EventDataResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The first argument, "data_", is the property name shown in the error, and the second is
        // the JSON key.
        0 -> data = dataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventsResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 36 is the length of "GeneratedJsonAdapter(EventsResponse)": 21 + 14 + 1.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("EventsResponse").append(')')
    }
}
