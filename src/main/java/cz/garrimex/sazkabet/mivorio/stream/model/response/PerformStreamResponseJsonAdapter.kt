/*
 * Converts PerformStreamResponse, the outer launchInfo wrapper, to and from JSON by handing
 * launchInfo to the LaunchInfoResponse adapter from Moshi. Reading loops over the object's names,
 * keeps the last launchInfo value, skips unknown names, and checks that launchInfo was seen only
 * after endObject.
 */
package cz.garrimex.sazkabet.mivorio.stream.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PerformStreamResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PerformStreamResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("launchInfo")

  private val launchInfoAdapter: JsonAdapter<LaunchInfoResponse> =
      moshi.adapter(LaunchInfoResponse::class.java, emptySet(), "launchInfo")

  public override fun fromJson(reader: JsonReader): PerformStreamResponse {
    var launchInfo: LaunchInfoResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"launchInfo":null} this throws unexpectedNull; for {} the loop ends with launchInfo
        // still null, and building the result below throws missingProperty.
        0 -> launchInfo = launchInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("launchInfo",
            "launchInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PerformStreamResponse(
        launchInfo = launchInfo ?: throw Util.missingProperty("launchInfo", "launchInfo", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PerformStreamResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("launchInfo")
    launchInfoAdapter.toJson(writer, value.launchInfo)
    writer.endObject()
  }

  /**
   * The capacity 43 is the length of the built text: 21 characters of prefix, 21 of class name and
   * 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PerformStreamResponse").append(')')
    }
}
