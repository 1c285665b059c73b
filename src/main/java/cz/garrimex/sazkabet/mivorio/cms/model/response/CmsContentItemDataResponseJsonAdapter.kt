/*
 * Turns CmsContentItemDataResponse into a JSON object with a single "items" array and back,
 * handing the list itself to an adapter that Moshi resolves once at construction. fromJson fills a
 * local variable while it scans the object and checks it only after endObject, then builds the
 * immutable data class.
 */
package cz.garrimex.sazkabet.mivorio.cms.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CmsContentItemDataResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CmsContentItemDataResponse>() {
  /**
   * selectName returns 0 for "items" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * The parameterized type lets Moshi pick an element adapter for TrendingLeagueResponse rather
   * than treating the list as untyped.
   */
  private val itemsAdapter: JsonAdapter<List<TrendingLeagueResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TrendingLeagueResponse::class.java), emptySet(), "items")

  public override fun fromJson(reader: JsonReader): CmsContentItemDataResponse {
    var items: List<TrendingLeagueResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws; if "items" appears twice, the later value overwrites the
        // earlier one.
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
    // An object without "items", such as {}, throws here. An empty array gives an empty list.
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

  /**
   * 48 is the exact length: 21 prefix characters, 26 for the type name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CmsContentItemDataResponse").append(')') }
}
