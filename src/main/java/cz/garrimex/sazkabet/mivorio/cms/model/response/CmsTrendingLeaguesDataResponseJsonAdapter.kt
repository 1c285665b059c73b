/*
 * Converts CmsTrendingLeaguesDataResponse to and from a JSON object keyed "cmsContent", handing
 * the nested object to the CmsContentResponse adapter. That adapter in turn decodes the items
 * list, so a single fromJson call walks the whole nested content tree. The field must be present
 * and non-null, or decoding throws before any object is built.
 */
package cz.garrimex.sazkabet.mivorio.cms.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CmsTrendingLeaguesDataResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CmsTrendingLeaguesDataResponse>() {
  /**
   * Only "cmsContent" is recognized; other keys are skipped without being decoded.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cmsContent")

  /**
   * Resolved once at construction, so later fromJson and toJson calls do not look the adapter up
   * again.
   */
  private val cmsContentAdapter: JsonAdapter<CmsContentResponse> =
      moshi.adapter(CmsContentResponse::class.java, emptySet(), "cmsContent")

  public override fun fromJson(reader: JsonReader): CmsTrendingLeaguesDataResponse {
    var cmsContent: CmsContentResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // "cmsContent": null throws at once, while a key that is absent is caught only after the
        // loop ends.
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
    // The check runs after endObject, so a malformed trailing part of the object raises its reader
    // error first.
    return CmsTrendingLeaguesDataResponse(
        cmsContent = cmsContent ?:
            throw Util.missingProperty("cmsContent", "cmsContent", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CmsTrendingLeaguesDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cmsContent")
    // Writes one name followed by the nested object, so the output always has exactly one key.
    cmsContentAdapter.toJson(writer, value_.cmsContent)
    writer.endObject()
  }

  /**
   * 52 is 21 prefix characters, 30 type-name characters and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CmsTrendingLeaguesDataResponse").append(')') }
}
