/*
 * Maps MatchUnderOverResponse to and from JSON with Moshi. fromJson reads the keys in any order
 * and sends both away and home through one shared side adapter. It skips unknown keys and builds
 * the object only after the loop ends. toJson writes away, then home.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [MatchUnderOverResponse].
 */
public class MatchUnderOverResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<MatchUnderOverResponse>() {

  /**
   * The index in this list is what selectName returns, so away is 0 and home is 1; the when
   * branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("away", "home")

  private val sideAdapter: JsonAdapter<UnderOverSideResponse> =
    moshi.adapter<UnderOverSideResponse>(UnderOverSideResponse::class.java, emptySet(), "away")

  public override fun fromJson(reader: JsonReader): MatchUnderOverResponse {
    reader.beginObject()
    var side_away: UnderOverSideResponse? = null
    var side_home: UnderOverSideResponse? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either side fails at once, and a repeated key overwrites the earlier
        // value.
        0 -> side_away = sideAdapter.fromJson(reader) ?: throw Util.unexpectedNull("away",
            "away", reader)
        1 -> side_home = sideAdapter.fromJson(reader) ?: throw Util.unexpectedNull("home",
            "home", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local variable null, which fails here with a
    // missing-property error.
    return MatchUnderOverResponse(
        away = side_away ?: throw Util.missingProperty("away", "away", reader),
        home = side_home ?: throw Util.missingProperty("home", "home", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MatchUnderOverResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("away")
    sideAdapter.toJson(writer, value_.away)
    writer.name("home")
    sideAdapter.toJson(writer, value_.home)
    writer.endObject()
  }

  /**
   * The capacity 44 is the exact length: 21 for the prefix, 22 for the name and 1 for the closing
   * paren.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MatchUnderOverResponse").append(')') }
}
