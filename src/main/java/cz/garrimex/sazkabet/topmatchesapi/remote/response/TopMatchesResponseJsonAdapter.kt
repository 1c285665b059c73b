/*
 * Converts TopMatchesResponse to and from a JSON object whose games key holds an array. It uses
 * the same read, skip and check steps as the Game adapter, and each element goes through whichever
 * adapter Moshi resolves for Game.
 */
package cz.garrimex.sazkabet.topmatchesapi.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.io.IOException

class TopMatchesResponseJsonAdapter(moshi: Moshi):
    JsonAdapter<TopMatchesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("games")

  /**
   * The parameterized type asks Moshi for a List<Game> collection adapter rather than one for a
   * raw List.
   */
  private val gamesAdapter: JsonAdapter<List<Game>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Game::class.java), emptySet(), "games")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): TopMatchesResponse {
    var games: List<Game>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws, while an empty array is accepted as an empty list.
        0 -> games = gamesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("games", "games",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TopMatchesResponse(
        games = games ?: throw Util.missingProperty("games", "games",
            reader))
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: TopMatchesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("games")
    gamesAdapter.toJson(writer, value_.games)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TopMatchesResponse)"
}
