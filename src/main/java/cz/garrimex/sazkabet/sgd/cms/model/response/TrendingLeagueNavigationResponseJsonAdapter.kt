/*
 * Moshi adapter that converts TrendingLeagueNavigationResponse to and from a JSON object with one
 * optional competitionId key. fromJson matches each key against the prebuilt options and fills a
 * local, and toJson writes the same key back. Both directions share the String adapter that Moshi
 * supplies at construction.
 */
package cz.garrimex.sazkabet.sgd.cms.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TrendingLeagueNavigationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrendingLeagueNavigationResponse>() {
  /**
   * Options pre-encodes the key names, so selectName returns 0 for competitionId and -1 for any
   * other name.
   */
  private val options: Options = Options.of("competitionId")

  /**
   * This adapter accepts nulls, so a JSON null or an absent key leaves competitionId null and
   * raises no error.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "competitionId")

  public override fun fromJson(reader: JsonReader): TrendingLeagueNavigationResponse {
    var competitionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key repeats, the later value overwrites the earlier one.
        0 -> competitionId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, which leaves the reader just past this object for the
    // calling adapter.
    reader.endObject()
    return TrendingLeagueNavigationResponse(
        competitionId = competitionId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TrendingLeagueNavigationResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("competitionId")
    stringAdapter.toJson(writer, value_.competitionId)
    writer.endObject()
  }

  /**
   * The capacity of 54 is the exact length of the built string.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("TrendingLeagueNavigationResponse").append(')') }
}
