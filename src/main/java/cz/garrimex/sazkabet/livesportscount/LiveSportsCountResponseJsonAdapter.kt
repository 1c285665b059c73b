/*
 * Reads and writes LiveSportsCountResponse as a JSON object with one key, sports. Its array is
 * handed to a list adapter obtained from Moshi for CodeWithCountResponse elements. Unknown keys
 * are skipped, and a null or missing sports value aborts parsing.
 */
package cz.garrimex.sazkabet.livesportscount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LiveSportsCountResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveSportsCountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sports")

  /**
   * Types.newParameterizedType carries the element type, letting Moshi pick an adapter for each
   * CodeWithCountResponse entry in the array.
   */
  private val listOfCodeWithCountResponseAdapter: JsonAdapter<List<CodeWithCountResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CodeWithCountResponse::class.java), emptySet(), "sports")

  override fun fromJson(reader: JsonReader): LiveSportsCountResponse {
    var sports: List<CodeWithCountResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            sports = listOfCodeWithCountResponseAdapter.fromJson(reader)
            if (sports == null) throw Util.unexpectedNull("sports", "sports", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // An empty array gives an empty list, which passes the missing check; only an absent key
    // throws here.
    reader.endObject()
    return LiveSportsCountResponse(
        sports = sports ?: throw Util.missingProperty("sports", "sports", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LiveSportsCountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sports")
    listOfCodeWithCountResponseAdapter.toJson(writer, value_.sports)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("SolvaViaCountResponse").append(')')
  }
}
