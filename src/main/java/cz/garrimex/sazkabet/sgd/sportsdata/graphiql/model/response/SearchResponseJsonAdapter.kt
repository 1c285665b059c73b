/*
 * Reads and writes SearchResponse, the outer JSON object whose only recognized key is "data"; that
 * value goes through the SearchData adapter from Moshi. Any other top-level keys are skipped
 * unread, and parsing fails unless data is present and non-null.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<SearchData> =
      moshi.adapter<SearchData>(SearchData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): SearchResponse {
    var data_: SearchData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // The Kotlin property is data_ while the JSON key is data, so both names are passed to
        // this error and to missingProperty below.
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
      }
    }
    reader.endObject()
    return SearchResponse(
        data_ = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: SearchResponse?) {
    if (value_ == null) { 
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject() 
    writer.name("data")
    dataAdapter.toJson(writer, value_.data_)
    writer.endObject() 
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SearchResponse").append(')') 
  }
}
