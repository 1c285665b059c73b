/*
 * Reads and writes EventsResponse, whose only key is "data", and hands that value to the
 * EventDataResponse adapter taken from Moshi. Any other key is skipped, a null "data" raises an
 * unexpected-null error while it is being read, and a missing one raises a missing-property error
 * once the object has been closed. Writing a null EventsResponse throws unless the adapter is
 * wrapped with nullSafe.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventsResponse>() {
    private val options = JsonReader.Options.of("data")

    private val eventDataResponseAdapter: JsonAdapter<EventDataResponse> =
        moshi.adapter(
            EventDataResponse::class.java,
            emptySet(),
            "data",
        )

    override fun fromJson(reader: JsonReader): EventsResponse {
        var _data: EventDataResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "data"; if the key appears more than once, the last value read is kept.
            when (reader.selectName(options)) {
                // data
                0 -> _data = eventDataResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The error labels the property "data_" and the JSON key "data"; both strings appear in
        // any resulting message.
        val _result =
            EventsResponse(
                data = _data ?: throw Util.missingProperty("data_", "data", reader),
            )
        return _result
    }

    override fun toJson(
        writer: JsonWriter,
        value: EventsResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // data
        writer.name("data")
        eventDataResponseAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EventsResponse)"
}
