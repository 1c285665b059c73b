/*
 * Reads and writes AccessInfoResponse as a JSON object by matching field names against a fixed
 * option list and handing each value to a String adapter from Moshi. fromJson collects the fields
 * into locals and skips unknown names. It builds the object only after endObject, so contentUrl is
 * checked once the whole object has been seen.
 */
package cz.garrimex.sazkabet.mivorio.stream.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccessInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccessInfoResponse>() {
  /**
   * The option order fixes the indices that selectName returns: 0 for contentUrl, 1 for
   * accessToken, 2 for key, and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentUrl", "accessToken",
      "key")

  private val contentUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "contentUrl")

  /**
   * Also reads and writes key, since both fields are nullable strings.
   */
  private val accessTokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accessToken")

  public override fun fromJson(reader: JsonReader): AccessInfoResponse {
    var contentUrl: String? = null
    var accessToken: String? = null
    var key: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null contentUrl fails here with unexpectedNull; an absent one fails later
        // with missingProperty.
        0 -> contentUrl = contentUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "contentUrl", "contentUrl", reader)
        1 -> accessToken = accessTokenAdapter.fromJson(reader)
        2 -> key = accessTokenAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned, so
          // {"contentUrl":"u","extra":1} still parses, with accessToken and key left null.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AccessInfoResponse(
        contentUrl = contentUrl ?: throw Util.missingProperty("contentUrl", "contentUrl", reader),
        accessToken = accessToken,
        key = key
    )
  }

  public override fun toJson(writer: JsonWriter, value: AccessInfoResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentUrl")
    contentUrlAdapter.toJson(writer, value.contentUrl)
    writer.name("accessToken")
    accessTokenAdapter.toJson(writer, value.accessToken)
    writer.name("key")
    accessTokenAdapter.toJson(writer, value.key)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AccessInfoResponse").append(')')
    }
}
