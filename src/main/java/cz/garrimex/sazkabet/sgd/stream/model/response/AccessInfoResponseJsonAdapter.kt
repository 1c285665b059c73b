/*
 * Converts AccessInfoResponse to and from a JSON object with one contentUrl key, using Moshi's
 * streaming reader and writer. Reading walks every key of the object and keeps the last contentUrl
 * it sees. It discards any other key together with its value. Once the object is closed, it fails
 * if contentUrl was null or absent. Writing emits exactly that one key and rejects a null value.
 */
package cz.garrimex.sazkabet.sgd.stream.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class AccessInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccessInfoResponse>() {
  /**
   * Index 0 of these options is the contentUrl branch in fromJson, and any unmatched name yields
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contentUrl")

  override fun fromJson(reader: JsonReader): AccessInfoResponse {
    var contentUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contentUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentUrl",
            "contentUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AccessInfoResponse(
        contentUrl = contentUrl ?: throw Util.missingProperty("contentUrl", "contentUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AccessInfoResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentUrl")
    stringAdapter.toJson(writer, value.contentUrl)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AccessInfoResponse)"
}
