/*
 * Converts CmsTrendingLeaguesResponse to and from JSON through Moshi. Reading descends through
 * data, cmsContent, items, data and items again. Each level is handled by its own adapter,
 * resolved at construction. A missing or null required key on any of these levels aborts the whole
 * parse. fromJson ignores unknown keys at this level. toJson throws on null and writes only
 * "data".
 */
package cz.garrimex.sazkabet.sgd.cms.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier")
public class CmsTrendingLeaguesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CmsTrendingLeaguesResponse>() {
  /**
   * Capacity 48 matches 21 prefix characters, the 26-character name and the parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CmsTrendingLeaguesResponse").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<CmsTrendingLeaguesDataResponse> = moshi.adapter(CmsTrendingLeaguesDataResponse::class.java,
      emptySet(), "data")

  public override fun fromJson(reader: JsonReader): CmsTrendingLeaguesResponse {
    var data: CmsTrendingLeaguesDataResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
    // For {"data": null}, the null check in the loop throws first. This line covers a missing key.
    return CmsTrendingLeaguesResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CmsTrendingLeaguesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
