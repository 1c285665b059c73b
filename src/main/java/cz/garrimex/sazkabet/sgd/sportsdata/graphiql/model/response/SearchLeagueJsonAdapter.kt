/*
 * Reads and writes SearchLeague as a JSON object with the single key "detail", whose value is
 * handed to the SearchLeagueDetail adapter fetched from Moshi when this adapter is built. Unknown
 * keys are skipped, and a null or absent detail throws.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchLeagueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchLeague>() {
  private val options: JsonReader.Options = JsonReader.Options.of("detail")

  /**
   * The nested adapter is looked up once here rather than on every league parsed.
   */
  private val detailAdapter: JsonAdapter<SearchLeagueDetail> =
      moshi.adapter<SearchLeagueDetail>(SearchLeagueDetail::class.java, emptySet(), "detail")

  override fun fromJson(reader: JsonReader): SearchLeague {
    var detail: SearchLeagueDetail? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A null detail fails at once; with duplicate keys, the last object read wins.
        0 -> detail = detailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail", "detail",
            reader)
      }
    }
    reader.endObject()
    return SearchLeague(
        detail = detail ?: throw Util.missingProperty("detail", "detail", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: SearchLeague?) {
    if (value_ == null) { 
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject() 
    writer.name("detail")
    detailAdapter.toJson(writer, value_.detail)
    writer.endObject() 
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SearchLeague").append(')') 
  }
}
