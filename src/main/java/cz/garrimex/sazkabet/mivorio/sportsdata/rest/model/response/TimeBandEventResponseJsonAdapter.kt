/*
 * Converts TimeBandEventResponse to and from a JSON object with one "events" array, handing the
 * array to a Moshi list adapter for EventResponse. fromJson scans the object's keys, keeps the
 * last "events" value it sees and skips every other key. toJson writes that one field back.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimeBandEventResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimeBandEventResponse>() {

    /**
     * selectName returns index 0 for an "events" key and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val eventsAdapter: JsonAdapter<List<EventResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, EventResponse::class.java
            ),
            emptySet(),
            "events"
        )

    override fun fromJson(reader: JsonReader): TimeBandEventResponse {
        var events: List<EventResponse>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, while an absent key only fails after the
                // loop ends.
                0 -> events = eventsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("events", "events", reader)
                -1 -> {
                    // Both the name and the value are skipped, so unknown keys such as "x" in
                    // {"events":[],"x":1} do not stop parsing.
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
        eventsAdapter.toJson(writer, value.events)

        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TimeBandEventResponse").append(')')
    }

}
