/*
 * Reads and writes TopMatches as an object whose top_matches array is handled by a List<TopMatch>
 * adapter, which applies the TopMatch adapter to each element. An empty array gives an empty list,
 * while null or an absent key throws.
 */
package cz.garrimex.sazkabet.generalapi.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TopMatchesJsonAdapter(moshi: Moshi) : JsonAdapter<TopMatches>() {
  private val options: JsonReader.Options = JsonReader.Options.of("top_matches")

  /**
   * A parameterized type is needed because List::class.java alone would lose the element type
   * TopMatch.
   */
  private val listAdapter: JsonAdapter<List<TopMatch>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopMatch::class.java), emptySet(),
      "topMatches")

  override fun fromJson(reader: JsonReader): TopMatches {
    var topMatches: List<TopMatch>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> topMatches = listAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("topMatches", "top_matches", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TopMatches(
        topMatches = topMatches ?: throw Util.missingProperty("topMatches", "top_matches", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TopMatches?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("top_matches")
    // The list is written through the same adapter, so each entry comes out with the four TopMatch
    // keys.
    listAdapter.toJson(writer, value_.topMatches)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TopMatches").append(')') }
}
