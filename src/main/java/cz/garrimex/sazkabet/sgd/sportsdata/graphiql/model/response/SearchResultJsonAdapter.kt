/*
 * Reads and writes SearchResult as a JSON object with the two array keys "competitions" and
 * "events". Each array goes through a list adapter that Moshi builds for its element type. Both
 * keys must be present and non-null, and unknown keys are skipped.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("competitions", "events")

  /**
   * Types.newParameterizedType builds the List<SearchLeague> type at runtime, since a class
   * literal cannot carry the element type through erasure.
   */
  private val competitionsAdapter: JsonAdapter<List<SearchLeague>> =
      moshi.adapter<List<SearchLeague>>(Types.newParameterizedType(List::class.java,
      SearchLeague::class.java), emptySet(), "competitions")

  private val eventsAdapter: JsonAdapter<List<SearchEvent>> =
      moshi.adapter<List<SearchEvent>>(Types.newParameterizedType(List::class.java,
      SearchEvent::class.java), emptySet(), "events")

  override fun fromJson(reader: JsonReader): SearchResult {
    var competitions: List<SearchLeague>? = null
    var events: List<SearchEvent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null array throws at once; only a missing key is caught later by
        // missingProperty.
        0 -> competitions = competitionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "competitions", "competitions", reader)
        1 -> events = eventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events",
            reader)
      }
    }
    reader.endObject()
    return SearchResult(
        competitions = competitions ?: throw Util.missingProperty("competitions", "competitions",
            reader),
        events = events ?: throw Util.missingProperty("events", "events", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: SearchResult?) {
    if (value_ == null) { 
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject() 
    writer.name("competitions")
    // competitions is written before events, whatever order they arrived in.
    competitionsAdapter.toJson(writer, value_.competitions)
    writer.name("events")
    eventsAdapter.toJson(writer, value_.events)
    writer.endObject() 
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SearchResult").append(')') 
  }
}
