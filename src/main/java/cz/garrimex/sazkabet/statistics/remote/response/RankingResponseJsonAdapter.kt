/*
 * Converts RankingResponse to and from JSON through Moshi's streaming reader and writer. Each key
 * is matched by its index in the options table, and values are kept in local nullable variables.
 * The object is built only after the closing brace, once player, nat and points are confirmed
 * present. Writing emits the four keys in table order.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RankingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RankingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rank", "player", "nat",
      "points")

  /**
   * Uses the boxed Integer type so rank can come back null. pointsAdapter below uses the primitive
   * type because points is required.
   */
  private val rankAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "rank")

  /**
   * The player and nat properties both use this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "player")

  private val pointsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "points")

  override fun fromJson(reader: JsonReader): RankingResponse {
    var rank: Int? = null
    var player: String? = null
    var nat: String? = null
    var points: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // rank is optional, so a null value is kept without an error.
        0 -> rank = rankAdapter.fromJson(reader)
        1 -> {
            player = stringAdapter.fromJson(reader)
            if (player == null) {
              throw Util.unexpectedNull("player", "player", reader)
            }
        }
        2 -> {
            // This is the same check as in the player branch, written with the elvis operator, so
            // a null nat throws at once.
            nat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nat", "nat",
                    reader)
        }
        3 -> {
            // points is declared Int? locally only to mark that it has not been read yet. A JSON
            // null throws here.
            points = pointsAdapter.fromJson(reader)
            if (points == null) {
              throw Util.unexpectedNull("points", "points", reader)
            }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks cover required keys that never appeared. For example, an object with only
    // "player":"A" and "nat":"B" gets through the loop but fails here on points.
    if (player == null) {
      throw Util.missingProperty("player", "player", reader)
    }
    if (nat == null) {
      throw Util.missingProperty("nat", "nat", reader)
    }
    if (points == null) {
      throw Util.missingProperty("points", "points", reader)
    }
    return RankingResponse(
        rank = rank,
        player = player,
        nat = nat,
        points = points
    )
  }

  /**
   * A null value throws, so callers who need null output must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: RankingResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rank")
    rankAdapter.toJson(writer, value.rank)
    writer.name("player")
    stringAdapter.toJson(writer, value.player)
    writer.name("nat")
    stringAdapter.toJson(writer, value.nat)
    writer.name("points")
    pointsAdapter.toJson(writer, value.points)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(37)
      .append("GeneratedJsonAdapter(").append("RankingResponse").append(')')
      .toString()
}
