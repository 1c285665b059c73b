/*
 * Reads and writes PlayerResponse JSON with Moshi's streaming API. It uses a nullable Int adapter
 * for the rank and one string adapter for both name and nat. fromJson accepts the keys in any
 * order and collects them into local variables. It builds the object once the JSON object closes
 * and both required strings are confirmed.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayerResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cur_rank", "name", "nat")

  /**
   * Uses the boxed Integer type so the adapter can return null when cur_rank is null.
   */
  private val curRankAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "curRank")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): PlayerResponse {
    reader.beginObject()

    var name: String? = null
    var nat: String? = null
    var curRank: Int? = null

    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            // There is no null check here, so a null cur_rank is stored as it is.
            0 -> curRank = curRankAdapter.fromJson(reader)
            1 -> {
                name = stringAdapter.fromJson(reader)
                if (name == null) {
                    throw Util.unexpectedNull("name", "name", reader)
                }
            }

            2 -> {
                nat = stringAdapter.fromJson(reader)
                if (nat == null) {
                    throw Util.unexpectedNull("nat", "nat", reader)
                }
            }

            -1 -> {
            // For an unknown key, both the name and its value are skipped.
            reader.skipName()
            reader.skipValue()
          }
        }
    }


    reader.endObject()

    // These checks catch name or nat keys that are absent from the JSON. A key that is present but
    // null has already thrown inside the loop.
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    if (nat == null) {
      throw Util.missingProperty("nat", "nat", reader)
    }
      return PlayerResponse(
          name = name,
          nat = nat,
          curRank = curRank
      )

  }

  /**
   * Writes cur_rank, name and nat in that order, and rejects a null value.
   */
  override fun toJson(writer: JsonWriter, value: PlayerResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cur_rank")
    curRankAdapter.toJson(writer, value.curRank)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("nat")
    stringAdapter.toJson(writer, value.nat)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(36)
      .append("GeneratedJsonAdapter(").append("PlayerResponse").append(')')
      .toString()
}
