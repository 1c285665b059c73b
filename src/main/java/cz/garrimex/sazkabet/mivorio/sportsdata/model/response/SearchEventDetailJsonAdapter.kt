/*
 * Converts SearchEventDetail to and from JSON with Moshi, handing each nested value to its own
 * adapter taken from the Moshi instance at construction. fromJson streams the object once, storing
 * each recognised key in a nullable local. It checks that all six are present only after
 * endObject. toJson writes the six keys in a fixed order and delegates the nested objects to
 * categoryAdapter, typeAdapter and detailAdapter. stringAdapter is shared by id and name.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.sazkabet.mivorio.middleware.model.MiddlewareEventDetailResponse

class SearchEventDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchEventDetail>() {
  /**
   * selectName returns a key's position in this list, which the when branches 0 to 5 match;
   * reordering either side would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "category", "displayOrder", "name", "type",
      "detail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val categoryAdapter: JsonAdapter<SearchEventCategory> =
      moshi.adapter(SearchEventCategory::class.java, emptySet(), "category")

  /**
   * Reads displayOrder as an integer, while the nested category and type keep their own
   * displayOrder as a string.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "displayOrder")

  private val typeAdapter: JsonAdapter<SearchEventType> =
      moshi.adapter(SearchEventType::class.java, emptySet(), "type")

  private val detailAdapter: JsonAdapter<MiddlewareEventDetailResponse> =
      moshi.adapter(MiddlewareEventDetailResponse::class.java, emptySet(), "detail")

  override fun fromJson(reader: JsonReader): SearchEventDetail {
    var id: String? = null
    var category: SearchEventCategory? = null
    var displayOrder: Int? = null
    var name: String? = null
    var type: SearchEventType? = null
    var detail: MiddlewareEventDetailResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch rejects an explicit JSON null for its key at once; a key seen twice keeps its
      // last value.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> category = categoryAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("category", "category", reader)
        2 -> displayOrder = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
        3 -> name = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("name", "name", reader)
        4 -> type = typeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("type", "type", reader)
        5 -> detail = detailAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("detail", "detail", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are found here rather than in the loop, so an object lacking, say, detail fails
    // only after all its other keys were read.
    return SearchEventDetail(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader),
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        detail = detail ?: throw Util.missingProperty("detail", "detail", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchEventDetail?) {
    // Writing null fails here; a caller that may pass null needs the nullSafe wrapper named in the
    // message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("category")
    categoryAdapter.toJson(writer, value_.category)
    writer.name("displayOrder")
    intAdapter.toJson(writer, value_.displayOrder)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("detail")
    detailAdapter.toJson(writer, value_.detail)
    writer.endObject()
  }

  /**
   * Capacity 39 equals 21 prefix characters, plus 17 for SearchEventDetail, plus 1 for the closing
   * bracket.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("SearchEventDetail").append(')')
  }
}
