/*
 * Converts GamePartsSideResponse to and from a JSON object with Moshi. The constructor looks up
 * one MatchPeriod adapter and one nullable-Float adapter shared by the six numeric fields.
 * fromJson gathers keys in any order into locals and builds the object after the closing brace.
 * toJson writes every field in a fixed order.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import velderio.codes.MatchPeriod

class GamePartsSideResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GamePartsSideResponse>() {
  /**
   * selectName returns a key's index in this list, and the when branches 0 to 6 depend on that
   * index, so a key must be added or moved together with its branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("part", "total_team", "total_against",
      "home_ground_team", "home_ground_against", "away_ground_team", "away_ground_against")

  private val partAdapter: JsonAdapter<MatchPeriod> = moshi.adapter(MatchPeriod::class.java,
      emptySet(), "part")

  /**
   * Float::class.javaObjectType yields the boxed Float adapter, which accepts JSON null, so none
   * of the six optional fields rejects null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "totalTeam")

  /**
   * 43 is the exact length of the result: 21 for the prefix, 21 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GamePartsSideResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): GamePartsSideResponse {
    var part: MatchPeriod? = null
    var totalTeam: Float? = null
    var totalAgainst: Float? = null
    var homeGroundTeam: Float? = null
    var homeGroundAgainst: Float? = null
    var awayGroundTeam: Float? = null
    var awayGroundAgainst: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for part fails here, while a repeated key just overwrites the earlier
        // value.
        0 -> part = partAdapter.fromJson(reader) ?: throw Util.unexpectedNull("part",
            "part", reader)

        1 -> totalTeam = nullableFloatAdapter.fromJson(reader)

        2 -> totalAgainst = nullableFloatAdapter.fromJson(reader)

        3 -> homeGroundTeam = nullableFloatAdapter.fromJson(reader)

        4 -> homeGroundAgainst = nullableFloatAdapter.fromJson(reader)

        5 -> awayGroundTeam = nullableFloatAdapter.fromJson(reader)

        6 -> awayGroundAgainst = nullableFloatAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // part is checked only after endObject, so its absence is reported once the whole object has
    // been consumed.
    return GamePartsSideResponse(
        part = part ?: throw Util.missingProperty("part", "part", reader),
        totalTeam = totalTeam,
        totalAgainst = totalAgainst,
        homeGroundTeam = homeGroundTeam,
        homeGroundAgainst = homeGroundAgainst,
        awayGroundTeam = awayGroundTeam,
        awayGroundAgainst = awayGroundAgainst
    )
  }

  override fun toJson(writer: JsonWriter, value_: GamePartsSideResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("part")
    partAdapter.toJson(writer, value_.part)
    writer.name("total_team")
    // Null values go through the Float adapter as JSON null, so whether the key appears in the
    // output depends on the writer's serializeNulls setting.
    nullableFloatAdapter.toJson(writer, value_.totalTeam)
    writer.name("total_against")
    nullableFloatAdapter.toJson(writer, value_.totalAgainst)
    writer.name("home_ground_team")
    nullableFloatAdapter.toJson(writer, value_.homeGroundTeam)
    writer.name("home_ground_against")
    nullableFloatAdapter.toJson(writer, value_.homeGroundAgainst)
    writer.name("away_ground_team")
    nullableFloatAdapter.toJson(writer, value_.awayGroundTeam)
    writer.name("away_ground_against")
    nullableFloatAdapter.toJson(writer, value_.awayGroundAgainst)
    writer.endObject()
  }
}
