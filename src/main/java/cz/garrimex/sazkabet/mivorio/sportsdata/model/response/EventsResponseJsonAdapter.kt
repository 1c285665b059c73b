/*
 * Reads and writes a JSON object with a single key, "data", whose value is an EventDataResponse.
 * The inner object is handled by whatever adapter the Moshi instance supplies for that type, and
 * any other key is skipped on reading.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EventsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EventsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<EventDataResponse> =
            moshi.adapter(EventDataResponse::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): EventsResponse {
        var data_: EventDataResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under "data" fails immediately; the error names the property data_
                // and the JSON key data.
                0 -> data_ = dataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "data", such as {}, reaches this point with data_ still null and fails
        // as a missing property.
        return EventsResponse(
                data = data_ ?: throw Util.missingProperty("data_", "data", reader)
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
     * 36 is the exact length of "GeneratedJsonAdapter(EventsResponse)": 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("EventsResponse")
        append(')')
    }
}
