/*
 * Maps MutualResponse to and from JSON with Moshi. Each field goes through an adapter fetched once
 * from the Moshi instance at construction, so a failed lookup shows up when this adapter is built,
 * not during parsing. fromJson collects eight keys in any order. It rejects null for the six
 * required ones at once and rejects their absence after the loop. It leaves m_parts and surf null
 * when they are absent or null. toJson writes the keys in the same order as the options list.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import velderio.codes.CourtSurface
import velderio.codes.MatchResult2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDate

/**
 * Generated JSON adapter for [MutualResponse].
 */
public class MutualResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MutualResponse>() {

  /**
   * The index in this list is what selectName returns, so away_t is 0 and surf is 7; reordering it
   * without changing the when branches would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("away_t", "d", "home_t", "league",
      "m_parts", "m_res", "score", "surf")

  /**
   * One list adapter serves both awayTeam and homeTeam, and stringAdapter below serves both league
   * and score.
   */
  private val teamListAdapter: JsonAdapter<List<MatchTeamResponse>> =
    moshi.adapter<List<MatchTeamResponse>>(Types.newParameterizedType(List::class.java,
      MatchTeamResponse::class.java), emptySet(), "awayTeam")

  private val dateAdapter: JsonAdapter<LocalDate> =
    moshi.adapter<LocalDate>(LocalDate::class.java, emptySet(), "date")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter<String>(String::class.java, emptySet(), "league")

  private val matchPartListAdapter: JsonAdapter<List<MatchPartResponse>> =
    moshi.adapter<List<MatchPartResponse>>(Types.newParameterizedType(List::class.java,
      MatchPartResponse::class.java), emptySet(), "matchParts")

  private val resultAdapter: JsonAdapter<MatchResult2> =
    moshi.adapter<MatchResult2>(MatchResult2::class.java, emptySet(), "result")

  /**
   * Its result goes unchecked into the nullable surface variable, unlike the required fields.
   */
  private val surfaceAdapter: JsonAdapter<CourtSurface> =
    moshi.adapter<CourtSurface>(CourtSurface::class.java, emptySet(), "surface")

  public override fun fromJson(reader: JsonReader): MutualResponse {
    reader.beginObject()
    var awayTeam: List<MatchTeamResponse>? = null
    var date: LocalDate? = null
    var homeTeam: List<MatchTeamResponse>? = null
    var league: String? = null
    var matchParts: List<MatchPartResponse>? = null
    var result: MatchResult2? = null
    var score: String? = null
    var surface: CourtSurface? = null
    // Keys may come in any order. A repeated key overwrites the earlier value, and an unknown key
    // is skipped together with its value, including nested objects.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> awayTeam = teamListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeam",
            "away_t", reader)
        1 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "d", reader)
        2 -> homeTeam = teamListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeam",
            "home_t", reader)
        3 -> league = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("league",
            "league", reader)
        // This field is optional: a JSON null or a missing m_parts leaves matchParts null, which
        // is distinct from an empty list.
        4 -> matchParts = matchPartListAdapter.fromJson(reader)
        5 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "m_res", reader)
        6 -> score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
            reader)
        7 -> surface = surfaceAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object without d throws a missing-property error naming date and d, even if
    // every other field is present.
    return MutualResponse(
        awayTeam = awayTeam ?: throw Util.missingProperty("awayTeam", "away_t", reader),
        date = date ?: throw Util.missingProperty("date", "d", reader),
        homeTeam = homeTeam ?: throw Util.missingProperty("homeTeam", "home_t", reader),
        league = league ?: throw Util.missingProperty("league", "league", reader),
        matchParts = matchParts,
        result = result ?: throw Util.missingProperty("result", "m_res", reader),
        score = score ?: throw Util.missingProperty("score", "score", reader),
        surface = surface
    )
  }

  /**
   * Null-valued optional fields still get a name call, and whether their key is written then
   * depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: MutualResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("away_t")
    teamListAdapter.toJson(writer, value_.awayTeam)
    writer.name("d")
    dateAdapter.toJson(writer, value_.date)
    writer.name("home_t")
    teamListAdapter.toJson(writer, value_.homeTeam)
    writer.name("league")
    stringAdapter.toJson(writer, value_.league)
    writer.name("m_parts")
    matchPartListAdapter.toJson(writer, value_.matchParts)
    writer.name("m_res")
    resultAdapter.toJson(writer, value_.result)
    writer.name("score")
    stringAdapter.toJson(writer, value_.score)
    writer.name("surf")
    surfaceAdapter.toJson(writer, value_.surface)
    writer.endObject()
  }

  /**
   * 36 = 21 for the prefix, 14 for MutualResponse and 1 for the closing paren.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MutualResponse").append(')') }
}
