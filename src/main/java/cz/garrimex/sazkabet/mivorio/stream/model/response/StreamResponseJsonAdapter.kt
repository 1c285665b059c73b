/*
 * Reads and writes StreamResponse as a JSON object with the keys provider and accessInfo. Each
 * value goes to an adapter that the Moshi instance supplies for DataProvider or
 * AccessInfoResponse. fromJson accepts the keys in any order and skips unknown ones. It checks for
 * missing keys only after endObject, so the whole object is consumed before a missing-property
 * error. toJson always writes provider before accessInfo.
 */
package cz.garrimex.sazkabet.mivorio.stream.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import dataprovider.DataProvider

class StreamResponseJsonAdapter public constructor(moshi: Moshi) :
  JsonAdapter<StreamResponse>() {
  /**
   * Position in this list is the number selectName returns: 0 for provider, 1 for accessInfo, and
   * -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("provider", "accessInfo")

  private val providerAdapter: JsonAdapter<DataProvider> =
    moshi.adapter(DataProvider::class.java, emptySet(), "provider")

  private val accessInfoAdapter: JsonAdapter<AccessInfoResponse> =
    moshi.adapter(AccessInfoResponse::class.java, emptySet(), "accessInfo")

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("StreamResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): StreamResponse {
    var provider: DataProvider? = null
    var accessInfo: AccessInfoResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, while a missing key throws only when the
        // object is built below.
        0 -> provider = providerAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("provider", "provider", reader)
        1 -> accessInfo = accessInfoAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("accessInfo", "accessInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StreamResponse(
      provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
      accessInfo = accessInfo ?: throw Util.missingProperty("accessInfo", "accessInfo", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: StreamResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("provider")
    providerAdapter.toJson(writer, value_.provider)
    writer.name("accessInfo")
    accessInfoAdapter.toJson(writer, value_.accessInfo)
    writer.endObject()
  }
}
