/*
 * Reads and writes SearchLeagueDetail as a JSON object with the keys "displayOrder", "id", "name"
 * and "parentDrilldownNodeId". fromJson collects each matched key into a nullable local and skips
 * unknown keys. Only after endObject does it check that all four were present, so the input order
 * is free. displayOrder goes through a Long adapter, and the other three share one String adapter.
 * toJson writes them back in the order listed.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class SearchLeagueDetailJsonAdapter(moshi: Moshi) : JsonAdapter<SearchLeagueDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayOrder", "id", "name",
      "parentDrilldownNodeId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "displayOrder")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  public override fun fromJson(reader: JsonReader): SearchLeagueDetail {
    var displayOrder: Long? = null
    var id: String? = null
    var name: String? = null
    var parentDrilldownNodeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The Long adapter expects an integral value, so a fractional number such as 1.5 makes the
        // reader throw instead of being truncated.
        0 -> displayOrder = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder",
            "displayOrder", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> parentDrilldownNodeId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("parentDrilldownNodeId", "parentDrilldownNodeId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws with both its property name and its JSON name. For example, an
    // object without "parentDrilldownNodeId" fails here even when the other three were read.
    return SearchLeagueDetail(
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        parentDrilldownNodeId = parentDrilldownNodeId ?: throw
            Util.missingProperty("parentDrilldownNodeId", "parentDrilldownNodeId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SearchLeagueDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayOrder")
    longAdapter.toJson(writer, value_.displayOrder)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("parentDrilldownNodeId")
    stringAdapter.toJson(writer, value_.parentDrilldownNodeId)
    writer.endObject()
  }

  /**
   * Capacity 40 matches the returned text exactly: 21 characters of prefix, 18 for the type name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SearchLeagueDetail").append(')') }
}
