/*
 * Reads and writes an EventDataResponse as a JSON object whose only recognized key is "events",
 * handing the list itself to a Moshi adapter for List<EventResponse>. fromJson walks the object's
 * names, fills events from the matching key and skips every other name and value. toJson always
 * writes the "events" key, even when the list is null.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EventDataResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventDataResponse>() {
  /**
   * In selectName, index 0 means "events" and -1 means an unmatched name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("events")

  private val eventsAdapter: JsonAdapter<List<EventResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EventResponse::class.java), emptySet(),
      "events")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EventDataResponse").append(')') }

  override fun fromJson(reader: JsonReader): EventDataResponse {
    // Stays null when the key is absent, so a missing "events" gives EventDataResponse(events =
    // null).
    var events: List<EventResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "events" key overwrites the earlier value, so the last occurrence wins.
        0 -> events = eventsAdapter.fromJson(reader)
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

  override fun toJson(writer: JsonWriter, value: EventDataResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("events")
    eventsAdapter.toJson(writer, value.events)
    writer.endObject()
  }
}
