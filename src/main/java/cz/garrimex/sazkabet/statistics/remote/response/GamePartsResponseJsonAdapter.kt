/*
 * Converts GamePartsResponse to and from a JSON object whose "away" and "home" values are arrays.
 * fromJson reads each known key through one list adapter and skips unknown keys. It checks for
 * missing keys only once the object is closed. toJson writes away, then home.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GamePartsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GamePartsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("away", "home")

  /**
   * One parameterized List adapter serves both sides. An empty JSON array is accepted and yields
   * an empty list, while a JSON null is rejected in fromJson.
   */
  private val sideListAdapter: JsonAdapter<List<GamePartsSideResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GamePartsSideResponse::class.java),
      emptySet(), "away")

  override fun fromJson(reader: JsonReader): GamePartsResponse {
    var away: List<GamePartsSideResponse>? = null
    var home: List<GamePartsSideResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> away = sideListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("away", "away",
            reader)
        1 -> home = sideListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("home", "home",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"away": []} gets through the loop but throws here with missingProperty for
    // home, because home was never assigned.
    return GamePartsResponse(
        away = away ?: throw Util.missingProperty("away", "away", reader),
        home = home ?: throw Util.missingProperty("home", "home", reader)
    )
  }


  override fun toJson(writer: JsonWriter, value_: GamePartsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("away")
    sideListAdapter.toJson(writer, value_.away)
    writer.name("home")
    sideListAdapter.toJson(writer, value_.home)
    writer.endObject()

  }


  /**
   * The capacity given to buildString is only a size hint; the returned text does not depend on
   * it.
   */
  public override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("GamePartsResponse").append(')')
  }




}
