/*
 * Converts an EventsRequest to and from a JSON object whose only recognised key is "events", a
 * string list handled by a delegate adapter looked up with a qualifier annotation. When reading,
 * unknown keys are skipped, and null or missing-key errors are collected and thrown together as
 * one JsonDataException. When writing, the same single key is emitted and a null value is
 * rejected.
 */
package io.piano.android.analytics.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EventsRequest>() {
    /**
     * selectName returns index 0 for "events" and -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("events")
    // Adapter for the "events" list, looked up with its JSON qualifier annotation
    private val eventsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            setOf(EventsQualifier()), "events")

    override fun fromJson(reader: JsonReader): EventsRequest {
        var events: List<String>? = null
        reader.beginObject()
        var errors: Set<String> = emptySet()
        var eventsSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _events = eventsAdapter.fromJson(reader)
                    if (_events == null) {
                        errors += Util.unexpectedNull("events", "events", reader).message!!
                        // Marks the key as seen, so a null value is not also reported as a missing
                        // property.
                        eventsSet = true
                    } else {
                        events = _events
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (events == null && !eventsSet) {
            errors += Util.missingProperty("events", "events", reader).message!!
        }
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        // This is reached only when no error was recorded, so events is non-null here.
        return EventsRequest(events!!)
    }

    override fun toJson(writer: JsonWriter, value: EventsRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        eventsAdapter.toJson(writer, value.events)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EventsRequest)"
}
