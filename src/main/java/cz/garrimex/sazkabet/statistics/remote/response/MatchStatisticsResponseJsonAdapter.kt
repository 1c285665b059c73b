/*
 * Converts the JSON statistics object for a match to and from MatchStatisticsResponse, using one
 * delegate adapter per nested type that is fetched from the shared Moshi instance at construction.
 * fromJson walks the object's keys once, matches each against options by index, keeps the decoded
 * value in a local variable, and builds the result after endObject. Seven keys (away_team,
 * home_team, league_name, mutual, mutual_bal, res_away, res_home) are required; the other thirteen
 * may be absent or null. toJson writes all twenty keys in the options order through the same
 * delegates.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Construction asks Moshi for every delegate up front, so it throws if Moshi cannot supply an
 * adapter for any nested response type.
 */
class MatchStatisticsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MatchStatisticsResponse>() {
  /**
   * The position of each name is the index selectName returns, and the when branches in fromJson
   * depend on that order: m_w is entry 15, so it lands in rankingCategory. Inserting or reordering
   * a name without renumbering the branches would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "away_team", "fixt_away", "fixt_home", "home_team", "league_name", "mutual", "mutual_bal",
    "res_away", "res_home", "top_goalscorers", "top_players", "under_over", "yellow_cards",
    "home_prev_seasons", "away_prev_seasons", "m_w", "home_match_stats", "away_match_stats",
    "game_parts", "avg")

  /**
   * One adapter serves both away_team and home_team; the awayTeam label only names the field if
   * Moshi fails to find an adapter.
   */
  private val teamResponseAdapter: JsonAdapter<TeamResponse> =
      moshi.adapter(TeamResponse::class.java, emptySet(), "awayTeam")

  /**
   * Shared by fixt_away and fixt_home, whose values may be absent or null and are stored
   * unchanged.
   */
  private val nullableListOfFutureMatchResponseAdapter:
      JsonAdapter<List<FutureMatchResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FutureMatchResponse::class.java), emptySet(), "futureAway")

  /**
   * Backed by the same String adapter as nullableStringAdapter, since only the declared type
   * differs; the non-null rule for league_name is enforced by the elvis check in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "leagueName")

  private val listOfMutualResponseAdapter: JsonAdapter<List<MutualResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MutualResponse::class.java),
      emptySet(), "mutual")

  private val mutualBalResponseAdapter: JsonAdapter<MutualBalResponse> =
      moshi.adapter(MutualBalResponse::class.java, emptySet(), "mutualBal")

  /**
   * Shared by res_away and res_home, which are both required.
   */
  private val listOfPastMatchResponseAdapter: JsonAdapter<List<PastMatchResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PastMatchResponse::class.java),
      emptySet(), "pastAway")

  /**
   * Shared by top_goalscorers and top_players, which are both optional.
   */
  private val topPlayersResponseAdapter: JsonAdapter<TopPlayersResponse?> =
      moshi.adapter(TopPlayersResponse::class.java, emptySet(), "topGoalscorers")

  private val matchUnderOverResponseAdapter: JsonAdapter<MatchUnderOverResponse?> =
      moshi.adapter(MatchUnderOverResponse::class.java, emptySet(), "underOver")

  private val yellowCardsResponseAdapter: JsonAdapter<YellowCardsResponse?> =
      moshi.adapter(YellowCardsResponse::class.java, emptySet(), "yellowCards")

  /**
   * Shared by home_prev_seasons and away_prev_seasons.
   */
  private val listOfYearlyRankingResponseAdapter: JsonAdapter<List<YearlyRankingResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      YearlyRankingResponse::class.java), emptySet(), "homeRankings")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rankingCategory")

  /**
   * Shared by home_match_stats and away_match_stats.
   */
  private val matchStatsResponseAdapter: JsonAdapter<MatchStatsResponse?> =
      moshi.adapter(MatchStatsResponse::class.java, emptySet(), "homeMatchStats")

  private val gamePartsResponseAdapter: JsonAdapter<GamePartsResponse?> =
      moshi.adapter(GamePartsResponse::class.java, emptySet(), "gameParts")

  private val averagesResponseAdapter: JsonAdapter<AveragesResponse?> =
      moshi.adapter(AveragesResponse::class.java, emptySet(), "averages")

  /**
   * Reads exactly one JSON object. Every local starts as null, so a required field that is still
   * null after the loop means its key never appeared. A key present with JSON null is rejected
   * earlier, at the moment it is read. When a key repeats, the later value replaces the earlier
   * one.
   */
  override fun fromJson(reader: JsonReader): MatchStatisticsResponse {
    var awayTeam: TeamResponse? = null
    var futureAway: List<FutureMatchResponse>? = null
    var futureHome: List<FutureMatchResponse>? = null
    var homeTeam: TeamResponse? = null
    var leagueName: String? = null
    var mutual: List<MutualResponse>? = null
    var mutualBal: MutualBalResponse? = null
    var pastAway: List<PastMatchResponse>? = null
    var pastHome: List<PastMatchResponse>? = null
    var topGoalscorers: TopPlayersResponse? = null
    var topPlayers: TopPlayersResponse? = null
    var underOver: MatchUnderOverResponse? = null
    var yellowCards: YellowCardsResponse? = null
    var homeRankings: List<YearlyRankingResponse>? = null
    var awayRankings: List<YearlyRankingResponse>? = null
    var rankingCategory: String? = null
    var homeMatchStats: MatchStatsResponse? = null
    var awayMatchStats: MatchStatsResponse? = null
    var gameParts: GamePartsResponse? = null
    var averages: AveragesResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For a known name, selectName consumes it and returns its index in options; for an unknown
      // name it returns -1 and leaves the name unconsumed.
      when (reader.selectName(options)) {
        0 -> {
          // A present but null away_team fails here with an error naming both awayTeam and the
          // JSON key, before the rest of the object is read.
          awayTeam = teamResponseAdapter.fromJson(reader) ?: throw unexpectedNull("awayTeam",
              "away_team", reader)
        }

        // JSON null and an absent key both leave futureAway null.
        1 -> futureAway = nullableListOfFutureMatchResponseAdapter.fromJson(reader)
        2 -> futureHome = nullableListOfFutureMatchResponseAdapter.fromJson(reader)
        3 -> {
          homeTeam = teamResponseAdapter.fromJson(reader) ?: throw unexpectedNull("homeTeam",
              "home_team", reader)
        }

        4 -> {
          leagueName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("leagueName",
              "league_name", reader)
        }

        5 -> {
          mutual = listOfMutualResponseAdapter.fromJson(reader) ?: throw unexpectedNull("mutual",
              "mutual", reader)
        }

        6 -> {
          mutualBal = mutualBalResponseAdapter.fromJson(reader) ?: throw unexpectedNull("mutualBal",
              "mutual_bal", reader)
        }

        7 -> {
          pastAway = listOfPastMatchResponseAdapter.fromJson(reader) ?: throw unexpectedNull("pastAway",
              "res_away", reader)
        }

        8 -> {
          pastHome = listOfPastMatchResponseAdapter.fromJson(reader) ?: throw unexpectedNull("pastHome",
              "res_home", reader)
        }

        // Keys 9 through 19 are optional; a JSON null here overwrites any earlier value for the
        // same key.
        9 -> topGoalscorers = topPlayersResponseAdapter.fromJson(reader)
        10 -> topPlayers = topPlayersResponseAdapter.fromJson(reader)
        11 -> underOver = matchUnderOverResponseAdapter.fromJson(reader)
        12 -> yellowCards = yellowCardsResponseAdapter.fromJson(reader)
        13 -> homeRankings = listOfYearlyRankingResponseAdapter.fromJson(reader)
        14 -> awayRankings = listOfYearlyRankingResponseAdapter.fromJson(reader)
        15 -> rankingCategory = nullableStringAdapter.fromJson(reader)
        16 -> homeMatchStats = matchStatsResponseAdapter.fromJson(reader)
        17 -> awayMatchStats = matchStatsResponseAdapter.fromJson(reader)
        18 -> gameParts = gamePartsResponseAdapter.fromJson(reader)
        19 -> averages = averagesResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is skipped first because selectName left it in place. skipValue then discards
          // the whole value, nested objects or arrays included, so the loop resumes at the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field still null here was missing from the object, so missingProperty builds an
    // exception carrying the Kotlin name, the JSON key and the reader path; an object lacking only
    // mutual_bal fails at mutualBal. Arguments are evaluated in order, so the first missing field
    // in this list is the one reported.
    return MatchStatisticsResponse(
        awayTeam = awayTeam ?: throw missingProperty("awayTeam", "away_team", reader),
        futureAway = futureAway,
        futureHome = futureHome,
        homeTeam = homeTeam ?: throw missingProperty("homeTeam", "home_team", reader),
        leagueName = leagueName ?: throw missingProperty("leagueName", "league_name", reader),
        mutual = mutual ?: throw missingProperty("mutual", "mutual", reader),
        mutualBal = mutualBal ?: throw missingProperty("mutualBal", "mutual_bal", reader),
        pastAway = pastAway ?: throw missingProperty("pastAway", "res_away", reader),
        pastHome = pastHome ?: throw missingProperty("pastHome", "res_home", reader),
        topGoalscorers = topGoalscorers,
        topPlayers = topPlayers,
        underOver = underOver,
        yellowCards = yellowCards,
        homeRankings = homeRankings,
        awayRankings = awayRankings,
        rankingCategory = rankingCategory,
        homeMatchStats = homeMatchStats,
        awayMatchStats = awayMatchStats,
        gameParts = gameParts,
        averages = averages
    )
  }

  /**
   * Emits the twenty keys in the options order, each with the delegate used to read it. A renamed
   * key must therefore change here, in options and in fromJson together.
   */
  override fun toJson(writer: JsonWriter, value: MatchStatisticsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("away_team")
    teamResponseAdapter.toJson(writer, value.awayTeam)
    writer.name("fixt_away")
    nullableListOfFutureMatchResponseAdapter.toJson(writer, value.futureAway)
    writer.name("fixt_home")
    nullableListOfFutureMatchResponseAdapter.toJson(writer, value.futureHome)
    writer.name("home_team")
    teamResponseAdapter.toJson(writer, value.homeTeam)
    writer.name("league_name")
    stringAdapter.toJson(writer, value.leagueName)
    writer.name("mutual")
    listOfMutualResponseAdapter.toJson(writer, value.mutual)
    writer.name("mutual_bal")
    mutualBalResponseAdapter.toJson(writer, value.mutualBal)
    writer.name("res_away")
    listOfPastMatchResponseAdapter.toJson(writer, value.pastAway)
    writer.name("res_home")
    listOfPastMatchResponseAdapter.toJson(writer, value.pastHome)
    writer.name("top_goalscorers")
    topPlayersResponseAdapter.toJson(writer, value.topGoalscorers)
    writer.name("top_players")
    topPlayersResponseAdapter.toJson(writer, value.topPlayers)
    writer.name("under_over")
    matchUnderOverResponseAdapter.toJson(writer, value.underOver)
    writer.name("yellow_cards")
    yellowCardsResponseAdapter.toJson(writer, value.yellowCards)
    writer.name("home_prev_seasons")
    listOfYearlyRankingResponseAdapter.toJson(writer, value.homeRankings)
    writer.name("away_prev_seasons")
    listOfYearlyRankingResponseAdapter.toJson(writer, value.awayRankings)
    writer.name("m_w")
    nullableStringAdapter.toJson(writer, value.rankingCategory)
    writer.name("home_match_stats")
    matchStatsResponseAdapter.toJson(writer, value.homeMatchStats)
    writer.name("away_match_stats")
    matchStatsResponseAdapter.toJson(writer, value.awayMatchStats)
    writer.name("game_parts")
    gamePartsResponseAdapter.toJson(writer, value.gameParts)
    writer.name("avg")
    averagesResponseAdapter.toJson(writer, value.averages)
    writer.endObject()
  }

  /**
   * The capacity of 45 is the exact label length: a 21-character prefix, the 23-character type
   * name and the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MatchStatisticsResponse").append(')') }
}
