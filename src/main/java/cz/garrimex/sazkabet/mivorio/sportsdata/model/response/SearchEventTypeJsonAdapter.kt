/*
 * Converts between JSON objects with the string fields "id", "displayOrder" and "name" and
 * SearchEventType values. fromJson walks the object once and matches each key against the options
 * table. It stores each value in a nullable local and builds the result only after endObject, so
 * the key order in the input does not matter. toJson writes the three fields back in a fixed order
 * through the one shared string adapter.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class SearchEventTypeJsonAdapter(moshi: Moshi) : JsonAdapter<SearchEventType>() {
  /**
   * selectName returns the index of a matched key, so "displayOrder" gives 1, and any other key
   * gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "displayOrder", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  public override fun fromJson(reader: JsonReader): SearchEventType {
    var id: String? = null
    var displayOrder: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key is repeated in the input, the later value overwrites the earlier one, so the
        // last one wins. An explicit JSON null throws rather than being stored.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> displayOrder = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchEventType(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
            reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SearchEventType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("displayOrder")
    stringAdapter.toJson(writer, value_.displayOrder)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * Capacity 37 is exactly the length of the returned text: 21 characters of prefix, 15 for the
   * type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SearchEventType").append(')') }
}
