/*
 * Converts LaunchInfoResponse to and from a JSON object with a single streamLauncher field,
 * handing the array to a Moshi List adapter for StreamLauncherResponse. Reading walks the object
 * once, keeps the last streamLauncher value it sees and skips every other name.
 */
package cz.garrimex.sazkabet.mivorio.stream.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LaunchInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LaunchInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("streamLauncher")

  /**
   * The parameterized List type lets Moshi supply a list adapter whose elements are
   * StreamLauncherResponse values.
   */
  private val streamLauncherAdapter: JsonAdapter<List<StreamLauncherResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StreamLauncherResponse::class.java),
      emptySet(), "streamLauncher")

  public override fun fromJson(reader: JsonReader): LaunchInfoResponse {
    var streamLauncher: List<StreamLauncherResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws unexpectedNull, while a missing key reaches the check after
        // endObject and throws missingProperty.
        0 -> streamLauncher =
            streamLauncherAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streamLauncher",
            "streamLauncher", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LaunchInfoResponse(
        streamLauncher = streamLauncher ?: throw Util.missingProperty("streamLauncher",
            "streamLauncher", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LaunchInfoResponse?) {
    if (value == null) {
      // Null is rejected rather than written; callers that want null output must wrap this adapter
      // with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("streamLauncher")
    streamLauncherAdapter.toJson(writer, value.streamLauncher)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LaunchInfoResponse").append(')')
    }
}
