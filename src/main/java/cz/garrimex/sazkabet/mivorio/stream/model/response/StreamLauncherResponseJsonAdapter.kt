/*
 * Converts between a JSON object and StreamLauncherResponse, reading and writing the single key
 * launcherURL as the launcherUrl property. fromJson collects the value while scanning keys and
 * skips any other keys. It builds the object only after the object closes, and throws if the key
 * was absent or held null. toJson writes that one key back, so a round trip drops any unknown
 * keys.
 */
package cz.garrimex.sazkabet.mivorio.stream.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamLauncherResponseJsonAdapter public constructor(moshi: Moshi) :
  JsonAdapter<StreamLauncherResponse>() {
  /**
   * Index 0 from selectName means launcherURL, whose JSON spelling differs in letter case from the
   * property name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("launcherURL")

  private val launcherUrlAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "launcherUrl")

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("StreamLauncherResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): StreamLauncherResponse {
    var launcherUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> launcherUrl = launcherUrlAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("launcherUrl", "launcherURL", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StreamLauncherResponse(
      launcherUrl = launcherUrl ?: throw Util.missingProperty("launcherUrl", "launcherURL",
          reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: StreamLauncherResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("launcherURL")
    launcherUrlAdapter.toJson(writer, value_.launcherUrl)
    writer.endObject()
  }
}
