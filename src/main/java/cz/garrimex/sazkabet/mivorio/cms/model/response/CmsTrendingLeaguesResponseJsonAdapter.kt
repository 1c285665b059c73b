/*
 * Maps CmsTrendingLeaguesResponse to a JSON object whose single "data" key is handed to the
 * CmsTrendingLeaguesDataResponse adapter. Through that chain one fromJson call here decodes, in
 * order, data, cmsContent, the items array, each entry's data object and that object's items. A
 * failure anywhere in the chain propagates out of this call.
 */
package cz.garrimex.sazkabet.mivorio.cms.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CmsTrendingLeaguesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CmsTrendingLeaguesResponse>() {
  /**
   * Key table matched by selectName: 0 for "data", -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<CmsTrendingLeaguesDataResponse> =
      moshi.adapter(CmsTrendingLeaguesDataResponse::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): CmsTrendingLeaguesResponse {
    var `data`: CmsTrendingLeaguesDataResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages name the property "data_" and the JSON key "data"; a null value fails at
        // once.
        0 -> `data` = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown fields are consumed together with their values so that hasNext sees the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "data" never appeared, a missing-property error is thrown here.
    return CmsTrendingLeaguesResponse(
        data = `data` ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CmsTrendingLeaguesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.`data`)
    writer.endObject()
  }

  /**
   * 48 = 21 + 26 + 1 characters, matching the final string exactly.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CmsTrendingLeaguesResponse").append(')') }
}
