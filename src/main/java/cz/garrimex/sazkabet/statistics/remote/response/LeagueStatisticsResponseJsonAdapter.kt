/*
 * Converts LeagueStatisticsResponse to and from JSON with Moshi's streaming reader and writer. The
 * constructor gets one delegate adapter per field type from the supplied Moshi, and one string
 * adapter serves both l_id and league. fromJson walks the object's keys, matches each against the
 * options table, and hands the value to the matching delegate. It builds the response only after
 * the object is closed. toJson writes the seven keys in a fixed order.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velderio.codes.Gender

internal class LeagueStatisticsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeagueStatisticsResponse>() {
    /**
     * The key order here fixes the index that selectName returns, from 0 for goalscorers to 6 for
     * m_w, so the branches in fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("goalscorers",
            "tournament_players", "ranking", "groups", "l_id", "league", "m_w")

    /**
     * Built for the parameterized type List<GoalscorerResponse>, so Moshi looks up the element
     * adapter once, at construction, and a JSON null comes back as null.
     */
    private val nullableListOfGoalscorerResponseAdapter:
            JsonAdapter<List<GoalscorerResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            GoalscorerResponse::class.java), emptySet(), "goalscorers")

    private val nullableListOfTournamentPlayerResponseAdapter:
            JsonAdapter<List<TournamentPlayerResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            TournamentPlayerResponse::class.java), emptySet(), "tournamentPlayers")

    private val nullableListOfRankingResponseAdapter:
            JsonAdapter<List<RankingResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RankingResponse::class.java),
            emptySet(), "ranking")

    private val nullableListOfGroupResponseAdapter:
            JsonAdapter<List<GroupResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, GroupResponse::class.java),
            emptySet(), "groups")

    /**
     * The declared type is non-null, but the adapter still returns null for a JSON null, which
     * fromJson turns into an error for l_id and league.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "lId")

    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java,
            emptySet(), "gender")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TaldeZoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LeagueStatisticsResponse {
        var goalscorers: List<GoalscorerResponse>? = null
        var tournamentPlayers: List<TournamentPlayerResponse>? = null
        var ranking: List<RankingResponse>? = null
        var groups: List<GroupResponse>? = null
        // lId and league start as null, so after the loop a null means the key never appeared, and
        // that is reported as a missing property rather than a null value.
        var lId: String? = null
        var league: String? = null
        var gender: Gender? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    goalscorers = nullableListOfGoalscorerResponseAdapter.fromJson(reader)
                1 ->
                    tournamentPlayers = nullableListOfTournamentPlayerResponseAdapter.fromJson(
                        reader)
                2 ->
                    ranking = nullableListOfRankingResponseAdapter.fromJson(reader)
                3 ->
                    groups = nullableListOfGroupResponseAdapter.fromJson(reader)
                // A present l_id whose value is JSON null fails right here with unexpectedNull;
                // for example {"l_id": null, "league": "X"} throws before league is read.
                4 ->
                    lId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lId", "l_id", reader)
                5 ->
                    league = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("league", "league", reader)
                6 -> gender = nullableGenderAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required fields are checked, so a missing l_id is
        // reported only after the whole object has been consumed.
        reader.endObject()
        // Optional fields stay null when their keys are absent; for example
        // {"l_id":"1","league":"X"} yields a response whose four lists and gender are all null.
        return LeagueStatisticsResponse(
            goalscorers = goalscorers,
            tournamentPlayers = tournamentPlayers,
            ranking = ranking,
            groups = groups,
            lId = lId ?: throw Util.missingProperty("lId", "l_id", reader),
            league = league ?: throw Util.missingProperty("league", "league", reader),
            gender = gender
        )
    }

    /**
     * For a null optional field, the delegate writes a null value, and JsonWriter drops that value
     * together with its name unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: LeagueStatisticsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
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
