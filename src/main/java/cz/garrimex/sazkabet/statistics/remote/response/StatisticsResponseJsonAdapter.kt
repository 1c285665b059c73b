/*
 * Converts StatisticsResponse to and from JSON with Moshi, matching the seven keys by their
 * position in a fixed options table. Reading walks the object once and hands each recognized key
 * to a per-type adapter built from the Moshi instance at construction. The data class is built
 * only after the closing brace. The two required strings fail on an explicit null or when absent,
 * while the other fields stay null when missing. Writing emits the names in table order.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import velderio.codes.Gender

class StatisticsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StatisticsResponse>() {
  /**
   * The index order here is the contract for the when branches in fromJson, for example "l_id" at
   * position 4 selects branch 4, so reordering names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("goalscorers",
      "tournament_players", "ranking", "groups", "l_id", "league", "m_w")

  private val nullableListOfGoalscorerResponseAdapter:
      JsonAdapter<List<GoalscorerResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      GoalscorerResponse::class.java), emptySet(), "goalscorers")

  private val nullableListOfTournamentPlayerResponseAdapter:
      JsonAdapter<List<TournamentPlayerResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      TournamentPlayerResponse::class.java), emptySet(), "tournamentPlayers")

  private val nullableListOfRankingResponseAdapter:
      JsonAdapter<List<RankingResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      RankingResponse::class.java), emptySet(), "ranking")

  private val nullableListOfGroupResponseAdapter:
      JsonAdapter<List<GroupResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      GroupResponse::class.java), emptySet(), "groups")

  /**
   * One non-null String adapter serves both lId and league, since both map to plain strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lId")

  private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java,
      emptySet(), "gender")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("""StatisticsResponse""").append(')')
  }

  override fun fromJson(reader: JsonReader): StatisticsResponse {
    reader.beginObject()
    var goalscorers: List<GoalscorerResponse>? = null
    var tournamentPlayers: List<TournamentPlayerResponse>? = null
    var ranking: List<RankingResponse>? = null
    var groups: List<GroupResponse>? = null
    var lId: String? = null
    var league: String? = null
    var gender: Gender? = null
    while (reader.hasNext()) {
      // selectName returns the matching index into options, or -1 for a name not in the table;
      // that name is skipped together with its value so the reader lands on the next key.
      when (reader.selectName(options)) {
        0 -> goalscorers = nullableListOfGoalscorerResponseAdapter.fromJson(reader)
        1 -> tournamentPlayers = nullableListOfTournamentPlayerResponseAdapter.fromJson(reader)
        2 -> ranking = nullableListOfRankingResponseAdapter.fromJson(reader)
        3 -> groups = nullableListOfGroupResponseAdapter.fromJson(reader)
        // An explicit JSON null for l_id throws at once rather than reaching the missing check
        // below; league behaves the same way.
        4 -> lId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lId", "l_id",
            reader)
        5 -> league = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("league",
            "league", reader)
        6 -> gender = nullableGenderAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until endObject so every key has been seen; for example, an object with
    // league but no l_id arrives here with lId null and throws missingProperty.
    return StatisticsResponse(
        goalscorers = goalscorers,
        tournamentPlayers = tournamentPlayers,
        ranking = ranking,
        groups = groups,
        lId = lId ?: throw Util.missingProperty("lId", "l_id", reader),
        league = league ?: throw Util.missingProperty("league", "league", reader),
        gender = gender
    )
  }

  override fun toJson(writer: JsonWriter, value_: StatisticsResponse?) {
    if (value_ == null) {
      // A null value is rejected rather than written; callers that need null support wrap this
      // adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null lists and a null gender are passed to their adapters unchanged rather than being
    // replaced with defaults.
    writer.name("goalscorers")
    nullableListOfGoalscorerResponseAdapter.toJson(writer, value_.goalscorers)
    writer.name("tournament_players")
    nullableListOfTournamentPlayerResponseAdapter.toJson(writer, value_.tournamentPlayers)
    writer.name("ranking")
    nullableListOfRankingResponseAdapter.toJson(writer, value_.ranking)
    writer.name("groups")
    nullableListOfGroupResponseAdapter.toJson(writer, value_.groups)
    writer.name("l_id")
    stringAdapter.toJson(writer, value_.lId)
    writer.name("league")
    stringAdapter.toJson(writer, value_.league)
    writer.name("m_w")
    nullableGenderAdapter.toJson(writer, value_.gender)
    writer.endObject()
  }
}
