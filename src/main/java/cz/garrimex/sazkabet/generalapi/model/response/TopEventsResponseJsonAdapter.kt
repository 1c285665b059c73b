/*
 * Maps TopEventsResponse to an object with a single data key whose value the TopMatches adapter
 * parses, and that adapter in turn reads the top_matches list. Unknown keys are skipped, a null
 * for data throws at once, and an absent data key throws after the object closes.
 */
package cz.garrimex.sazkabet.generalapi.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopEventsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TopEventsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val topMatchesAdapter: JsonAdapter<TopMatches> = moshi.adapter(TopMatches::class.java,
      emptySet(), "topMatches")

  override fun fromJson(reader: JsonReader): TopEventsResponse {
    var topMatches: TopMatches? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If data appears twice, the later object replaces the earlier one.
        0 -> topMatches = topMatchesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("topMatches", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TopEventsResponse(
        topMatches = topMatches ?: throw Util.missingProperty("topMatches", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TopEventsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    topMatchesAdapter.toJson(writer, value_.topMatches)
    writer.endObject()
  }

  /**
   * Capacity 39 fits exactly: 21 characters of prefix, 17 of the class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TopEventsResponse").append(')') }
}
