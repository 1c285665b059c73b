/*
 * Reads and writes SearchResult as a JSON object holding two arrays, "competitions" and "events".
 * Each array goes through a List adapter built with Types.newParameterizedType. Moshi therefore
 * resolves element adapters for SearchLeague and SearchEventResponse and applies their rules to
 * every element. The keys may come in either order, and unknown keys are skipped.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class SearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("competitions", "events")

  /**
   * The parameterized type keeps the element class at runtime. With a plain List::class.java,
   * Moshi could not pick the SearchLeague adapter for the elements.
   */
  private val competitionsAdapter: JsonAdapter<List<SearchLeague>> =
      moshi.adapter<List<SearchLeague>>(Types.newParameterizedType(List::class.java,
      SearchLeague::class.java), emptySet(), "competitions")

  private val eventsAdapter: JsonAdapter<List<SearchEventResponse>> =
      moshi.adapter<List<SearchEventResponse>>(Types.newParameterizedType(List::class.java,
      SearchEventResponse::class.java), emptySet(), "events")

  public override fun fromJson(reader: JsonReader): SearchResult {
    var competitions: List<SearchLeague>? = null
    var events: List<SearchEventResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array yields an empty list and passes. Only a JSON null or a missing key fails,
        // so {"competitions": [], "events": []} is valid.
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
    return SearchResult(
        competitions = competitions ?: throw Util.missingProperty("competitions",
            "competitions", reader),
        events = events ?: throw Util.missingProperty("events", "events", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SearchResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("competitions")
    competitionsAdapter.toJson(writer, value_.competitions)
    writer.name("events")
    eventsAdapter.toJson(writer, value_.events)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SearchResult").append(')') }
}
