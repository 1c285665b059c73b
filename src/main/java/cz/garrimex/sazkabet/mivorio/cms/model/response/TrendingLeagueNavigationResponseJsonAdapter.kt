/*
 * Reads and writes TrendingLeagueNavigationResponse as a JSON object with an optional
 * "competitionId" string. Unlike the other adapters in this package it has no null or
 * missing-property checks, so {} decodes to an object whose competitionId is null. The string
 * itself is handled by Moshi's built-in String adapter.
 */
package cz.garrimex.sazkabet.mivorio.cms.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TrendingLeagueNavigationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TrendingLeagueNavigationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("competitionId")

  /**
   * Typed as String? so that a JSON null can be stored without an error.
   */
  private val competitionIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "competitionId")

  public override fun fromJson(reader: JsonReader): TrendingLeagueNavigationResponse {
    var competitionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate key replaces the earlier value, null included.
        0 -> competitionId = competitionIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Never throws for a missing key; null is simply passed through.
    return TrendingLeagueNavigationResponse(
        competitionId = competitionId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TrendingLeagueNavigationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("competitionId")
    // A null competitionId is passed unchanged to the String adapter for writing.
    competitionIdAdapter.toJson(writer, value_.competitionId)
    writer.endObject()
  }

  /**
   * 54 is 21 prefix characters, 32 for the type name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("TrendingLeagueNavigationResponse").append(')') }
}
