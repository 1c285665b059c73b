/*
 * Converts TrendingLeagueResponse to and from JSON. Each field is handled by its own adapter,
 * which is fetched once from the Moshi instance when this adapter is built. Reading walks the
 * object's keys, matches them by index against a fixed option list and skips unknown ones. It
 * fails if either field is null or absent. Writing always emits both keys in a fixed order and
 * rejects a null root value.
 */
package cz.garrimex.sazkabet.mivorio.cms.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class TrendingLeagueResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrendingLeagueResponse>() {
  /**
   * Indices here must match the when branches in fromJson: navigation is 0 and text is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("navigation",
      "text")

  private val navigationAdapter: JsonAdapter<TrendingLeagueNavigationResponse> =
      moshi.adapter(TrendingLeagueNavigationResponse::class.java, emptySet(),
      "navigation")

  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "text")

  override fun fromJson(reader: JsonReader): TrendingLeagueResponse {
    var navigation: TrendingLeagueNavigationResponse? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws at once instead of leaving the local
        // unset.
        0 -> navigation = navigationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("navigation", "navigation",
            reader)

        1 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves its local null, which becomes a missing-property error here. A repeated
    // key simply overwrites the earlier value.
    return TrendingLeagueResponse(
        navigation = navigation ?: throw Util.missingProperty("navigation", "navigation", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TrendingLeagueResponse?) {
    // A null root is rejected, so callers needing nullable output must wrap this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("navigation")
    navigationAdapter.toJson(writer, value_.navigation)
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TrendingLeagueResponse").append(')') }
}
