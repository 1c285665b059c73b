/*
 * Converts one entry of the top_matches list between JSON and TopMatch. fromJson matches each key
 * against four options by index and keeps each value in a nullable local. Only after endObject
 * does it check that all four were seen, naming the first missing one in the order league_id,
 * match_id, sport_rank, within_rank. toJson writes the keys back in that same order.
 */
package cz.garrimex.sazkabet.generalapi.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopMatchJsonAdapter(moshi: Moshi) : JsonAdapter<TopMatch>() {
  /**
   * The order of these names fixes the indexes 0 to 3 used by the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("league_id",
      "match_id",
      "sport_rank",
      "within_rank")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "leagueId")

  /**
   * Ranks go through Moshi's Int adapter, so a number such as 1.5, or one outside Int range, is
   * rejected instead of rounded.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sportRank")

  override fun fromJson(reader: JsonReader): TopMatch {
    var leagueId: String? = null
    var matchId: String? = null
    var sportRank: Int? = null
    var withinRank: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> leagueId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("leagueId", "league_id", reader)
        1 -> matchId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("matchId", "match_id", reader)
        2 -> sportRank = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sportRank", "sport_rank", reader)
        3 -> withinRank = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("withinRank", "within_rank", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TopMatch(
        leagueId = leagueId ?: throw Util.missingProperty("leagueId", "league_id", reader),
        matchId = matchId ?: throw Util.missingProperty("matchId", "match_id", reader),
        sportRank = sportRank ?: throw Util.missingProperty("sportRank", "sport_rank", reader),
        withinRank = withinRank ?: throw Util.missingProperty("withinRank", "within_rank", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TopMatch?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("league_id")
    stringAdapter.toJson(writer, value_.leagueId)
    writer.name("match_id")
    stringAdapter.toJson(writer, value_.matchId)
    writer.name("sport_rank")
    intAdapter.toJson(writer, value_.sportRank)
    writer.name("within_rank")
    intAdapter.toJson(writer, value_.withinRank)
    writer.endObject()
  }

  /**
   * Capacity 30 equals the built text length: 21 + 8 + 1.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TopMatch").append(')') }
}
