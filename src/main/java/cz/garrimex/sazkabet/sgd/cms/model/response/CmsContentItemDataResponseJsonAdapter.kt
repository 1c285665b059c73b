/*
 * Converts CmsContentItemDataResponse to and from JSON through Moshi. fromJson walks the object's
 * keys and hands the "items" array to an element adapter that is resolved once at construction. It
 * skips every other key and builds the result only after the object is closed. toJson writes the
 * single key back through the same adapter. A missing or null "items" throws, and so does writing
 * a null value.
 */
package cz.garrimex.sazkabet.sgd.cms.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier")
public class CmsContentItemDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CmsContentItemDataResponse>() {
  /**
   * The prefix is 21 characters, the type name 26 and the closing parenthesis 1, so the capacity
   * of 48 fits the string exactly.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CmsContentItemDataResponse").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val itemsAdapter: JsonAdapter<List<TrendingLeagueResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TrendingLeagueResponse::class.java),
      emptySet(), "items")

  public override fun fromJson(reader: JsonReader): CmsContentItemDataResponse {
    var items: List<TrendingLeagueResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the list adapter yields null, reading stops at once with an error. A repeated key
        // overwrites the earlier list.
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
    return CmsContentItemDataResponse(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CmsContentItemDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
