/*
 * Maps CmsContentItemResponse to a JSON object with a single required "data" field and back,
 * handing the nested object to the CmsContentItemDataResponse adapter that Moshi supplies. The
 * value is collected while the object is scanned and checked only once the object is closed.
 */
package cz.garrimex.sazkabet.mivorio.cms.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CmsContentItemResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CmsContentItemResponse>() {
  /**
   * Index 0 means the key is "data"; -1 means any other key, which is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<CmsContentItemDataResponse> =
      moshi.adapter(CmsContentItemDataResponse::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): CmsContentItemResponse {
    var `data`: CmsContentItemDataResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages give "data_" as the property name and "data" as the JSON name. A null
        // value throws at once.
        0 -> `data` = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key, so
          // extra fields are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "data" key throws a missing-property error instead of building an object with
    // nothing in it.
    return CmsContentItemResponse(
        data = `data` ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CmsContentItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.`data`)
    writer.endObject()
  }

  /**
   * 44 equals 21 prefix characters plus 22 for the type name plus the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CmsContentItemResponse").append(')') }
}
