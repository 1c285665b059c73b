/*
 * Reads and writes GoalscorerResponse as a JSON object through Moshi. An Int adapter serves goals,
 * and one String adapter serves both player and team. fromJson gathers the three keys in any order
 * and skips unknown ones. toJson writes them back under the same names.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class GoalscorerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoalscorerResponse>() {
  /**
   * The indices 0 to 2 that selectName returns map to the when branches below, so this order must
   * match them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("goals", "player", "team")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "goals")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "player")

  /**
   * 40 equals the output length: 21 for the prefix, 18 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GoalscorerResponse")
          .append(')')
    }

  override fun fromJson(reader: JsonReader): GoalscorerResponse {
    var goals: Int? = null
    var player: String? = null
    var team: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each of the three fields rejects an explicit JSON null instead of storing it.
        0 -> goals = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goals",
            "goals", reader)

        1 -> player = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player",
            "player", reader)

        2 -> team = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team",
            "team", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key fails only here, after endObject. For example, an object with just goals and
    // player fails on team.
    return GoalscorerResponse(
        goals = goals ?: throw Util.missingProperty("goals", "goals", reader),
        player = player ?: throw Util.missingProperty("player", "player", reader),
        team = team ?: throw Util.missingProperty("team", "team", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GoalscorerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("goals")
    intAdapter.toJson(writer, value_.goals)
    writer.name("player")
    stringAdapter.toJson(writer, value_.player)
    writer.name("team")
    stringAdapter.toJson(writer, value_.team)
    writer.endObject()
  }
}
