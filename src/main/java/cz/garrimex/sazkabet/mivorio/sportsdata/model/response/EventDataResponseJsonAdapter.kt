/*
 * Converts EventDataResponse to and from a JSON object whose only known field is events, and hands
 * each list element to the EventResponse adapter that Moshi supplies. Unlike the count adapter,
 * this one accepts a missing or null events field, and both yield a null list.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EventDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EventDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    /**
     * The parameterized List<EventResponse> type lets Moshi resolve an element adapter for
     * EventResponse.
     */
    private val listOfEventResponseAdapter: JsonAdapter<List<EventResponse>?> = moshi.adapter<List<EventResponse>?>(Types.newParameterizedType(List::class.java,
            EventResponse::class.java), emptySet(), "events")

    override fun fromJson(reader: JsonReader): EventDataResponse {
        var events: List<EventResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so a JSON null leaves events null, the same as an
                // absent field.
                0 -> events = listOfEventResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventDataResponse(
                events = events
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        // A null list is passed straight to the list adapter, which writes a JSON null; whether
        // the events name is kept depends on the writer's serializeNulls setting.
        listOfEventResponseAdapter.toJson(writer, value_.events)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(39) {
                append("GeneratedJsonAdapter(").append("EventDataResponse").append(')')
            }
}
