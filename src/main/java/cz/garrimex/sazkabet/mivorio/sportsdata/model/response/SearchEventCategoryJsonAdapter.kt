/*
 * Converts SearchEventCategory to and from JSON objects with Moshi. fromJson streams the object
 * once and stores each recognised key in a nullable local. It builds the model only after
 * endObject, so key order in the input does not matter. toJson writes the four keys in a fixed
 * order, and every field goes through the one shared String adapter.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchEventCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchEventCategory>() {
  /**
   * selectName returns a key's position in this list, and the when branches 0 to 3 depend on this
   * order; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "displayOrder", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): SearchEventCategory {
    var id: String? = null
    var code: String? = null
    var displayOrder: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once and names the key; a key that appears twice keeps
        // its last value.
        0 -> id = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> code = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("code", "code", reader)
        2 -> displayOrder = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
        3 -> name = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input is reported only here, after the whole object has been consumed.
    return SearchEventCategory(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchEventCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("displayOrder")
    stringAdapter.toJson(writer, value_.displayOrder)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * Capacity 41 is the exact length: 21 characters of prefix, 19 for the model name and 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("SearchEventCategory").append(')')
  }
}
