/*
 * Reads and writes SearchLeagueDetail as a JSON object. fromJson keeps each known value in a
 * nullable local while it walks the keys, then builds the object once the whole JSON object has
 * been consumed; toJson writes the four fields in a fixed order. The Int and String adapters are
 * taken from the Moshi instance at construction, and the String one serves all three text fields.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchLeagueDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchLeagueDetail>() {
  /**
   * The position of each name here is the number selectName returns in fromJson, so "name" gives
   * 2; this order must stay in step with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayOrder",
      "id", "name", "parentDrilldownNodeId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "displayOrder")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): SearchLeagueDetail {
    var displayOrder: Int? = null
    var id: String? = null
    var name: String? = null
    var parentDrilldownNodeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails at once, before any later keys are read.
        0 -> displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder",
            "displayOrder", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> parentDrilldownNodeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "parentDrilldownNodeId", "parentDrilldownNodeId", reader)
      }
    }
    reader.endObject()
    // Any of the four keys absent from the object throws here, after endObject, even when the
    // other three were valid.
    return SearchLeagueDetail(
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        parentDrilldownNodeId = parentDrilldownNodeId ?: throw Util.missingProperty("parentDrilldownNodeId",
            "parentDrilldownNodeId", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: SearchLeagueDetail?) {
    if (value_ == null) { 
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject() 
    writer.name("displayOrder")
    intAdapter.toJson(writer, value_.displayOrder)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("parentDrilldownNodeId")
    stringAdapter.toJson(writer, value_.parentDrilldownNodeId)
    writer.endObject() 
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SearchLeagueDetail").append(')') 
  }
}
