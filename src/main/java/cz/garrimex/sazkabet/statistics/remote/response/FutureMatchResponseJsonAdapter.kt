/*
 * Maps FutureMatchResponse to and from a JSON object keyed "away_t", "d", "home_t" and "league".
 * Both team lists go through the same list adapter because they share a type. The date is handed
 * to whatever LocalDate adapter the given Moshi supplies. fromJson fills nullable locals while
 * scanning, rejects explicit nulls immediately and rejects missing keys after endObject. toJson
 * writes the four keys in declaration order.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDate

public class FutureMatchResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FutureMatchResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("away_t", "d", "home_t", "league")

  private val awayTeamAdapter: JsonAdapter<List<MatchTeamResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MatchTeamResponse::class.java), emptySet(),
      "awayTeam")

  /**
   * Moshi has no built-in LocalDate adapter, so the Moshi passed in must have one registered, or
   * this lookup fails when the adapter is constructed.
   */
  private val dateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(),
      "date")

  private val leagueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "league")

  override fun fromJson(reader: JsonReader): FutureMatchResponse {
    var awayTeam: List<MatchTeamResponse>? = null
    var date: LocalDate? = null
    var homeTeam: List<MatchTeamResponse>? = null
    var league: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Following the options order, selectName maps "away_t" to 0, "d" to 1, "home_t" to 2 and
      // "league" to 3; any other key gives -1.
      when (reader.selectName(options)) {
        0 -> awayTeam = awayTeamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeam",
            "away_t", reader)
        1 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "d", reader)
        // The home list is parsed by awayTeamAdapter too, since both fields are
        // List<MatchTeamResponse>.
        2 -> homeTeam = awayTeamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeam",
            "home_t", reader)
        3 -> league = leagueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("league", "league",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FutureMatchResponse(
        awayTeam = awayTeam ?: throw Util.missingProperty("awayTeam", "away_t", reader),
        date = date ?: throw Util.missingProperty("date", "d", reader),
        homeTeam = homeTeam ?: throw Util.missingProperty("homeTeam", "home_t", reader),
        league = league ?: throw Util.missingProperty("league", "league", reader)
    )
  }


  override fun toJson(writer: JsonWriter, value_: FutureMatchResponse?) {
    // A null value is refused rather than written as JSON null; wrapping the adapter with
    // nullSafe() handles nulls before this point is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("away_t")
    awayTeamAdapter.toJson(writer, value_.awayTeam)
    writer.name("d")
    dateAdapter.toJson(writer, value_.date)
    writer.name("home_t")
    awayTeamAdapter.toJson(writer, value_.homeTeam)
    writer.name("league")
    leagueAdapter.toJson(writer, value_.league)
    writer.endObject()

  }


  public override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("FutureMatchResponse").append(')')
  }




}
