/*
 * Reads and writes CmsContentResponse as a JSON object whose only known key is "items", an array
 * of CmsContentItemResponse objects. The list adapter is resolved from Moshi once and reused for
 * every call. Each element is decoded in turn by the CmsContentItemResponse adapter.
 */
package cz.garrimex.sazkabet.mivorio.cms.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CmsContentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CmsContentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * The element type has to be given explicitly so that Moshi can find the adapter for each
   * CmsContentItemResponse in the array.
   */
  private val itemsAdapter: JsonAdapter<List<CmsContentItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CmsContentItemResponse::class.java),
          emptySet(), "items")

  public override fun fromJson(reader: JsonReader): CmsContentResponse {
    var items: List<CmsContentItemResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null array throws. Null elements inside the array are left to the list adapter.
        0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Decoding {"other":1} ends here: the unknown key was skipped, items is still null, and a
    // missing-property error is thrown.
    return CmsContentResponse(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CmsContentResponse?) {
    // Both properties are non-null, so a null top-level value is rejected; callers that need null
    // support must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  /**
   * 40 = 21 + 18 + 1, the exact length of the resulting string.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CmsContentResponse").append(')') }
}
