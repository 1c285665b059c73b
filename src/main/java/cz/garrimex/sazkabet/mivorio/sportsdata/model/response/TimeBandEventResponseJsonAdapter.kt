/*
 * Reads and writes TimeBandEventResponse, whose single required key is events. Reading loops over
 * the object's keys and hands the events array to a list adapter obtained from Moshi for List of
 * EventResponse. Every other key is skipped. Writing emits only events.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimeBandEventResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimeBandEventResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val listOfEventResponseAdapter: JsonAdapter<List<EventResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            EventResponse::class.java
        ),
        emptySet(),
        "events"
    )

    override fun fromJson(reader: JsonReader): TimeBandEventResponse {
        var events: List<EventResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for events throws at once; an absent key is caught after endObject,
                // so {} fails with a missing-property error rather than yielding an empty list.
                0 -> events = listOfEventResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "events",
                    "events",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimeBandEventResponse(
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TimeBandEventResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("events")
        listOfEventResponseAdapter.toJson(writer, value.events)
        writer.endObject()
    }

    /**
     * The capacity 43 is the exact length of GeneratedJsonAdapter(TimeBandEventResponse): 21 plus
     * 21 plus 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TimeBandEventResponse").append(')')
    }
}
