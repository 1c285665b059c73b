/*
 * Moshi adapter for TrendingLeagueResponse that requires both navigation and text. fromJson reads
 * navigation through the adapter Moshi resolves for TrendingLeagueNavigationResponse and reads
 * text as a non-null String. Values collect in nullable locals while the object is read, and
 * presence is checked only after the object closes. toJson writes navigation first, then text.
 */
package cz.garrimex.sazkabet.sgd.cms.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrendingLeagueResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrendingLeagueResponse>() {
  /**
   * selectName returns 0 for navigation, 1 for text and -1 for any other key.
   */
  private val options: Options = Options.of("navigation", "text")

  private val trendingLeagueNavigationResponseAdapter:
      JsonAdapter<TrendingLeagueNavigationResponse> =
      moshi.adapter(TrendingLeagueNavigationResponse::class.java, emptySet(), "navigation")

  /**
   * Non-null String adapter; a JSON null still comes back as null and is caught on the text
   * branch.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun fromJson(reader: JsonReader): TrendingLeagueResponse {
    var navigation: TrendingLeagueNavigationResponse? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once, before the rest of the object is read; for example,
        // {"navigation":null,"text":"x"} throws unexpectedNull here.
        0 -> navigation = trendingLeagueNavigationResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("navigation", "navigation", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after endObject. For example, {"text":"x"} is read
    // completely and then throws missingProperty for navigation.
    return TrendingLeagueResponse(
        navigation = navigation ?: throw Util.missingProperty("navigation", "navigation", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TrendingLeagueResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("navigation")
    trendingLeagueNavigationResponseAdapter.toJson(writer, value_.navigation)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  /**
   * The capacity of 44 is the exact length of the built string.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TrendingLeagueResponse").append(')') }
}
