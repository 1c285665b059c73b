/*
 * Converts CmsTrendingLeaguesDataResponse to and from JSON through Moshi. It passes the nested
 * "cmsContent" object to the CmsContentResponse adapter, which in turn reads the items list
 * beneath it. fromJson skips unrelated keys and throws if the nested adapter returns null. It
 * fails for a missing key only after endObject. toJson throws on a null value and writes just
 * "cmsContent".
 */
package cz.garrimex.sazkabet.sgd.cms.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier")
public class CmsTrendingLeaguesDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CmsTrendingLeaguesDataResponse>() {
  /**
   * 21 prefix characters, the 30-character type name and a closing parenthesis make exactly 52.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CmsTrendingLeaguesDataResponse").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("cmsContent")

  private val cmsContentAdapter: JsonAdapter<CmsContentResponse> = moshi.adapter(CmsContentResponse::class.java,
      emptySet(), "cmsContent")

  public override fun fromJson(reader: JsonReader): CmsTrendingLeaguesDataResponse {
    var cmsContent: CmsContentResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cmsContent = cmsContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cmsContent",
            "cmsContent", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object such as {} reaches here with cmsContent still null and throws.
    return CmsTrendingLeaguesDataResponse(
        cmsContent = cmsContent ?: throw Util.missingProperty("cmsContent", "cmsContent",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CmsTrendingLeaguesDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cmsContent")
    cmsContentAdapter.toJson(writer, value_.cmsContent)
    writer.endObject()
  }
}
