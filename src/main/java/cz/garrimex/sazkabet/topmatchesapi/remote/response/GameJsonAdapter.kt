/*
 * Converts Game to and from a JSON object with the single key meid, and hands the number itself to
 * Moshi's Int adapter. Reading walks every key, matches meid by its position in options, and skips
 * all other keys.
 */
package cz.garrimex.sazkabet.topmatchesapi.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.io.IOException

class GameJsonAdapter(moshi: Moshi):
    JsonAdapter<Game>() {
  private val options: JsonReader.Options = JsonReader.Options.of("meid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "meid")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Game {
    var meid: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for meid and -1 for any other name.
      when (reader.selectName(options)) {
        0 -> meid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meid", "meid",
            reader)
        -1 -> {
          // Skipping both the name and the value leaves the reader on the next key, so unknown
          // fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing meid key throws here, and a JSON null for it throws above.
    return Game(
        meid = meid ?: throw Util.missingProperty("meid", "meid",
            reader))
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: Game?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meid")
    intAdapter.toJson(writer, value_.meid)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Game)"
}
