/*
 * Converts EventDataResponse to and from JSON with Moshi, and hands the "events" array to a
 * List<EventResponse> adapter resolved once at construction. Unlike a required field, "events" may
 * be absent or JSON null, and both leave events null. Unknown names are skipped.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EventDataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventDataResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "events"
        )

    /**
     * Types.newParameterizedType keeps the element type, so each array entry is decoded as an
     * EventResponse rather than as a raw map.
     */
    private val eventsAdapter: JsonAdapter<List<EventResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EventResponse::class.java,
            ),
            emptySet(),
            "events"
        )

    override fun fromJson(reader: JsonReader): EventDataResponse {
        var events: List<EventResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> events = eventsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There is no missing-property check here, so {} yields EventDataResponse(events = null).
        return EventDataResponse(events = events)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EventDataResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        eventsAdapter.toJson(writer, value_.events)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EventDataResponse)"
}
