/*
 * Maps StreamResponse to and from a JSON object with a single accessInfo key. The value of that
 * key is an object, read by the AccessInfoResponse adapter obtained from Moshi. Extra keys are
 * skipped, and if accessInfo is repeated, the last one wins. A null or absent accessInfo ends in
 * an exception rather than a partial object.
 */
package cz.garrimex.sazkabet.sgd.stream.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class StreamResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StreamResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accessInfo")

  private val accessInfoResponseAdapter: JsonAdapter<AccessInfoResponse> =
      moshi.adapter(AccessInfoResponse::class.java, emptySet(), "accessInfo")

  override fun fromJson(reader: JsonReader): StreamResponse {
    var accessInfo: AccessInfoResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessInfo = accessInfoResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessInfo",
            "accessInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StreamResponse(
        accessInfo = accessInfo ?: throw Util.missingProperty("accessInfo", "accessInfo", reader)
    )
  }

  /**
   * Non-null input is required, so callers that need to write nulls must wrap this adapter with
   * nullSafe, as the message says.
   */
  override fun toJson(writer: JsonWriter, value: StreamResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessInfo")
    accessInfoResponseAdapter.toJson(writer, value.accessInfo)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(StreamResponse)"
}
