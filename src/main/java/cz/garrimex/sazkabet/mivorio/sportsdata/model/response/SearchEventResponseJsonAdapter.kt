/*
 * Converts SearchEventResponse to and from JSON, mapping only the detail key and delegating it to
 * the SearchEventDetail adapter; any other key is skipped.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchEventResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchEventResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("detail")

  private val detailAdapter: JsonAdapter<SearchEventDetail> =
      moshi.adapter(SearchEventDetail::class.java, emptySet(), "detail")

  override fun fromJson(reader: JsonReader): SearchEventResponse {
    var detail: SearchEventDetail? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> detail = detailAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("detail", "detail", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // lastMessageId is not passed, so it takes its default of BigInteger.ZERO; a missing detail
    // throws only after the object has been consumed.
    return SearchEventResponse(
        detail = detail ?: throw Util.missingProperty("detail", "detail", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchEventResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detail")
    // Only detail is written; lastMessageId and the derived ids and outcomes never reach the
    // output.
    detailAdapter.toJson(writer, value_.detail)
    writer.endObject()
  }

  /**
   * 41 is 21 prefix characters, plus 19 for SearchEventResponse, plus 1 for the bracket.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("SearchEventResponse").append(')')
  }
}
