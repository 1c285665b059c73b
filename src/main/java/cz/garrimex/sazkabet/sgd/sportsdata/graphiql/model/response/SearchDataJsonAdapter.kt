/*
 * Maps a JSON object with one required key, "search", to SearchData, passing the value to the
 * SearchResult adapter from Moshi and skipping any other keys. Reading fails on a null value
 * inside the loop and on an absent key after endObject. Writing a null SearchData throws
 * NullPointerException rather than emitting JSON null, so nullable use needs nullSafe().
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchDataJsonAdapter(moshi: Moshi) : JsonAdapter<SearchData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("search")
  private val searchAdapter: JsonAdapter<SearchResult> = moshi.adapter<SearchResult>(SearchResult::class.java, emptySet<Annotation>(), "search")

  override fun fromJson(reader: JsonReader): SearchData {
    var search: SearchResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> search = searchAdapter.fromJson(reader) ?: throw Util.unexpectedNull("search", "search",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchData(
        search = search ?: throw Util.missingProperty("search", "search", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search")
    searchAdapter.toJson(writer, value_.search)
    writer.endObject()
  }

  /**
   * Capacity 32 is 21 characters of prefix plus 10 of the class name plus the parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SearchData").append(')')
  }
}
