/*
 * Converts between JSON objects and PastMatchResponse values with Moshi's streaming reader and
 * writer. The constructor gets one delegate adapter per property type from the given Moshi
 * instance, and fromJson and toJson pass each property through these adapters. Reading matches
 * each key against a fixed option table and keeps the values in local nullable variables. Required
 * properties are checked only after the object closes. Writing emits every key in a fixed order.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import velderio.codes.CourtSurface
import velderio.codes.MatchResult2
import velderio.codes.OutcomeResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class PastMatchResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PastMatchResponse>() {
  /**
   * The order here matters. selectName returns a key's index in this list, and the numbered when
   * branches in fromJson match those indexes, so inserting or reordering a name shifts every
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("away_t", "d", "home_t", "league",
      "m_res", "r", "score", "surf", "m_parts")

  /**
   * The away and home team lists share this adapter because both have the same element type.
   */
  private val teamListAdapter: JsonAdapter<List<MatchTeamResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MatchTeamResponse::class.java),
      emptySet(), "awayTeam")

  private val dateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(),
      "date")

  /**
   * The score property also uses this adapter, since league and score are both plain strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "league")

  private val resultAdapter: JsonAdapter<MatchResult2> = moshi.adapter(MatchResult2::class.java,
      emptySet(), "result")

  private val lastGameResultAdapter: JsonAdapter<OutcomeResult> =
      moshi.adapter(OutcomeResult::class.java, emptySet(), "lastGameResult")

  private val surfaceAdapter: JsonAdapter<CourtSurface> = moshi.adapter(CourtSurface::class.java,
      emptySet(), "surface")

  private val matchPartsAdapter: JsonAdapter<List<MatchPartResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MatchPartResponse::class.java),
      emptySet(), "matchParts")

  /**
   * A null in a required field throws as soon as it is read, and the error names both the Kotlin
   * property and the JSON key. A required key that never appears throws only after the object
   * ends. If a key repeats, the later value replaces the earlier one. For example, "d":null fails
   * at that entry with unexpectedNull, while an object with no d key fails after endObject with
   * missingProperty.
   */
  override fun fromJson(reader: JsonReader): PastMatchResponse {
    var awayTeam: List<MatchTeamResponse>? = null
    var date: LocalDate? = null
    var homeTeam: List<MatchTeamResponse>? = null
    var league: String? = null
    var result: MatchResult2? = null
    var lastGameResult: OutcomeResult? = null
    var score: String? = null
    var surface: CourtSurface? = null
    var matchParts: List<MatchPartResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            awayTeam = teamListAdapter.fromJson(reader)
            if (awayTeam == null) {
                throw Util.unexpectedNull("awayTeam", "away_t", reader)
            }
        }

        1 -> {
            date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "d", reader)
        }

        2 -> {
            homeTeam = teamListAdapter.fromJson(reader)
            if (homeTeam == null) {
                throw Util.unexpectedNull("homeTeam", "home_t", reader)
            }
        }

        3 -> {
            league = stringAdapter.fromJson(reader)
            if (league == null) {
                throw Util.unexpectedNull("league", "league", reader)
            }
        }

        4 -> {
            result = resultAdapter.fromJson(reader)
            if (result == null) {
                throw Util.unexpectedNull("result", "m_res", reader)
            }
        }

        5 -> {
            lastGameResult = lastGameResultAdapter.fromJson(reader)
            if (lastGameResult == null) {
                throw Util.unexpectedNull("lastGameResult", "r", reader)
            }
        }

        6 -> {
            score = stringAdapter.fromJson(reader)
            if (score == null) {
                throw Util.unexpectedNull("score", "score", reader)
            }
        }

        // This property is optional, so a null or absent surf leaves surface null and raises no
        // error.
        7 -> surface = surfaceAdapter.fromJson(reader)

        8 -> matchParts = matchPartsAdapter.fromJson(reader)
        -1 -> {
          // For an unknown key, both the name and its value are skipped, so extra fields in the
          // JSON do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the JSON never enters its branch in the loop, so every required property
    // is checked here. surface and matchParts are not checked because they may stay null.
    if (awayTeam == null) {
        throw Util.missingProperty("awayTeam", "away_t", reader)
    }
    if (date == null) {
        throw Util.missingProperty("date", "d", reader)
    }
    if (homeTeam == null) {
        throw Util.missingProperty("homeTeam", "home_t", reader)
    }
    if (league == null) {
        throw Util.missingProperty("league", "league", reader)
    }
    if (result == null) {
        throw Util.missingProperty("result", "m_res", reader)
    }
    if (lastGameResult == null) {
        throw Util.missingProperty("lastGameResult", "r", reader)
    }
    if (score == null) {
        throw Util.missingProperty("score", "score", reader)
    }
    return PastMatchResponse(
        awayTeam,
        date,
        homeTeam,
        league,
        result,
        lastGameResult,
        score,
        surface,
        matchParts
    )
  }

  /**
   * Writes all nine keys in the same order as the options table, surf and m_parts included. A null
   * top-level value is rejected, so callers who need null output must wrap the adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: PastMatchResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("away_t")
    teamListAdapter.toJson(writer, value.awayTeam)
    writer.name("d")
    dateAdapter.toJson(writer, value.date)
    writer.name("home_t")
    teamListAdapter.toJson(writer, value.homeTeam)
    writer.name("league")
    stringAdapter.toJson(writer, value.league)
    writer.name("m_res")
    resultAdapter.toJson(writer, value.result)
    writer.name("r")
    lastGameResultAdapter.toJson(writer, value.lastGameResult)
    writer.name("score")
    stringAdapter.toJson(writer, value.score)
    writer.name("surf")
    surfaceAdapter.toJson(writer, value.surface)
    writer.name("m_parts")
    matchPartsAdapter.toJson(writer, value.matchParts)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(39)
      .append("GeneratedJsonAdapter(").append("PastMatchResponse").append(')')
      .toString()
}
