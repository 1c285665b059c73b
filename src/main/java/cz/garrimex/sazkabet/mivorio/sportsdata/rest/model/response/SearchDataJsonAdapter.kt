/*
 * Converts the one-key search wrapper to and from JSON. fromJson reads only "search", skips any
 * other key together with its value, and fails if search was null or never seen. toJson writes
 * that single field back.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchDataJsonAdapter(moshi: Moshi) :
  JsonAdapter<SearchData>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("search")

  private val searchAdapter: JsonAdapter<SearchResult> =
      moshi.adapter(SearchResult::class.java, emptySet(), "search")

  override fun fromJson(reader: JsonReader): SearchData {
    var search: SearchResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here at once, while an absent key fails only after the loop, when
        // the result is built.
        0 -> search = searchAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("search", "search", reader)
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

  override fun toJson(writer: JsonWriter, value: SearchData?) {
    // Accepts only non-null values; wrap with nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search")
    searchAdapter.toJson(writer, value.search)
    writer.endObject()
  }

  /**
   * 32 is the exact label length: 21 prefix characters, 10 for the class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("SearchData").append(')')
  }
}
