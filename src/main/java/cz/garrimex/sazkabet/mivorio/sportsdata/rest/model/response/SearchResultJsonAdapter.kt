/*
 * Maps SearchResult to and from JSON by delegating each list to a Moshi collection adapter built
 * for List<SearchLeague> or List<SearchEvent>. Each element is decoded by whatever adapter the
 * Moshi instance holds for the element type. Reading accepts the two keys in either order, skips
 * the rest and builds the result only when both were present and non-null. Writing emits
 * competitions and then events.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("competitions", "events")

    /**
     * Types.newParameterizedType is needed because List::class.java alone carries no element type,
     * so Moshi could not choose the SearchLeague adapter for the elements.
     */
    private val competitionsAdapter: JsonAdapter<List<SearchLeague>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SearchLeague::class.java),
            emptySet(), "competitions")

    private val eventsAdapter: JsonAdapter<List<SearchEvent>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SearchEvent::class.java),
            emptySet(), "events")

    public override fun fromJson(reader: JsonReader): SearchResult {
        var competitions: List<SearchLeague>? = null
        var events: List<SearchEvent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array yields an empty list, but "competitions": null throws here.
                0 -> competitions = competitionsAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("competitions", "competitions", reader)
                1 -> events = eventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events",
                    "events", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"events": []} leaves competitions null, so missingProperty throws;
        // {"competitions": [], "events": []} yields two empty lists.
        return SearchResult(
            competitions = competitions ?: throw Util.missingProperty("competitions",
                "competitions", reader),
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: SearchResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("competitions")
        competitionsAdapter.toJson(writer, value.competitions)
        writer.name("events")
        eventsAdapter.toJson(writer, value.events)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SearchResult").append(')')
    }
}
