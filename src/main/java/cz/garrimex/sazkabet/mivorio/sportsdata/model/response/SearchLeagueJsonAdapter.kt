/*
 * Maps a JSON object of the form {"detail": {...}} to SearchLeague and back. The inner object is
 * handed to whatever adapter Moshi supplies for SearchLeagueDetail, so that type's own field rules
 * apply inside this one. This adapter only requires that "detail" be present and not null, and it
 * ignores every other key.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class SearchLeagueJsonAdapter(moshi: Moshi) : JsonAdapter<SearchLeague>() {
  private val options: JsonReader.Options = JsonReader.Options.of("detail")

  /**
   * The adapter is looked up once, when this adapter is constructed, and then reused on every call
   * instead of being resolved per parse.
   */
  private val detailAdapter: JsonAdapter<SearchLeagueDetail> =
      moshi.adapter(SearchLeagueDetail::class.java, emptySet(), "detail")

  public override fun fromJson(reader: JsonReader): SearchLeague {
    var detail: SearchLeagueDetail? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> detail = detailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail",
            "detail", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchLeague(
        detail = detail ?: throw Util.missingProperty("detail", "detail", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SearchLeague?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detail")
    detailAdapter.toJson(writer, value_.detail)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SearchLeague").append(')') }
}
