/*
 * Converts a team entry between JSON and MatchTeamResponse, where name is required and cur_rank is
 * optional. fromJson records each known key by its options index, skips unknown keys, and checks
 * name only after the object closes; toJson writes both keys in that order.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MatchTeamResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MatchTeamResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "cur_rank")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "currentRank")

  /**
   * A name given as JSON null fails at once via unexpectedNull, while an object without a name key
   * fails after endObject via missingProperty. A null or absent cur_rank both give currentRank
   * null, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): MatchTeamResponse {
    var name: String? = null
    var currentRank: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }

        1 -> currentRank = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MatchTeamResponse(
        name = name ?: throw missingProperty("name", "name", reader),
        currentRank = currentRank
    )
  }

  override fun toJson(writer: JsonWriter, value: MatchTeamResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("cur_rank")
    nullableIntAdapter.toJson(writer, value.currentRank)
    writer.endObject()
  }

  /**
   * The capacity of 39 is the label length: 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MatchTeamResponse").append(')') }
}
