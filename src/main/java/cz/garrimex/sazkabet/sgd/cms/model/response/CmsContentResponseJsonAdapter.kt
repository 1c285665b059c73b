/*
 * Converts CmsContentResponse to and from JSON through Moshi. The list adapter is built once from
 * a parameterized List type, so each element is read by the CmsContentItemResponse adapter.
 * fromJson consumes the whole object and ignores unknown keys before it reports a missing "items".
 * toJson throws on null and otherwise writes one key.
 */
package cz.garrimex.sazkabet.sgd.cms.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier")
public class CmsContentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CmsContentResponse>() {
  /**
   * Capacity 40 is exact: 21 prefix characters, 18 for the name and one parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CmsContentResponse").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val itemsAdapter: JsonAdapter<List<CmsContentItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CmsContentItemResponse::class.java),
      emptySet(), "items")

  public override fun fromJson(reader: JsonReader): CmsContentResponse {
    var items: List<CmsContentItemResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "items" and -1 for any other key. A repeated key overwrites the
      // earlier list.
      when (reader.selectName(options)) {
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
    return CmsContentResponse(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CmsContentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
