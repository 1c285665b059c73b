/*
 * Converts CmsContentItemResponse to and from JSON through Moshi. It passes the nested "data"
 * object to the CmsContentItemDataResponse adapter, which is looked up once in the constructor.
 * fromJson reads keys in any order and skips those other than "data". It checks for a missing
 * value only after endObject, so the whole object is consumed first. toJson refuses a null value
 * and writes the lone key.
 */
package cz.garrimex.sazkabet.sgd.cms.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier")
public class CmsContentItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CmsContentItemResponse>() {
  /**
   * 21 prefix characters, a 22-character name and the parenthesis add up to exactly 44.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CmsContentItemResponse").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<CmsContentItemDataResponse> = moshi.adapter(CmsContentItemDataResponse::class.java,
      emptySet(), "data")

  public override fun fromJson(reader: JsonReader): CmsContentItemResponse {
    var data: CmsContentItemDataResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages name the property data_ and the JSON key data.
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CmsContentItemResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CmsContentItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
