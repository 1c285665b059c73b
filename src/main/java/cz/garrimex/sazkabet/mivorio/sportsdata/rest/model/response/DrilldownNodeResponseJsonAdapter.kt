/*
 * Reads and writes DrilldownNodeResponse as a JSON object with eight keys. fromJson walks the
 * object once, matches each key against options, and sends its value to a sub-adapter taken from
 * the Moshi instance at construction. It then builds the node from whatever keys it saw. toJson
 * writes all eight keys in the same fixed order. Child nodes are decoded through the list adapter
 * for DrilldownNodeResponse, so the nesting depth follows the input.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import qc.LevelNumber

@Suppress("DEPRECATION")
internal class DrilldownNodeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DrilldownNodeResponse>() {
  /**
   * The key order here sets the indices selectName returns below: refRecordId is 0 and eventCounts
   * is 7. Reordering this list without renumbering the when branches would send values to the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("refRecordId", "name",
      "displayOrder", "code", "levelNumber", "parentDrilldownNodeId", "drilldownNodes", "eventCounts")

  /**
   * One nullable String adapter serves refRecordId, name, code and parentDrilldownNodeId.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "refRecordId")

  /**
   * javaObjectType asks for the boxed Long, so a JSON null can be held as a null displayOrder.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "displayOrder")

  private val levelNumberAdapter: JsonAdapter<LevelNumber?> =
      moshi.adapter(LevelNumber::class.java, emptySet(), "levelNumber")

  /**
   * Resolved for List<DrilldownNodeResponse>, so each child element is decoded by an adapter for
   * this same type, giving one level of recursion per nested array.
   */
  private val nullableListOfDrilldownNodeResponseAdapter:
      JsonAdapter<List<DrilldownNodeResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      DrilldownNodeResponse::class.java), emptySet(), "drilldownNodes")

  private val nullableListOfEventCountResponseAdapter:
      JsonAdapter<List<EventCountResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      EventCountResponse::class.java), emptySet(), "eventCounts")

  override fun toString(): String = "GeneratedJsonAdapter(DrilldownNodeResponse)"

  /**
   * Every field starts null and stays null if its key is missing, so {} decodes to a node with all
   * eight fields null. A repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): DrilldownNodeResponse {
    var refRecordId: String? = null
    var name: String? = null
    var displayOrder: Long? = null
    var code: String? = null
    var levelNumber: LevelNumber? = null
    var parentDrilldownNodeId: String? = null
    var drilldownNodes: List<DrilldownNodeResponse>? = null
    var eventCounts: List<EventCountResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> refRecordId = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> displayOrder = longAdapter.fromJson(reader)
        3 -> code = stringAdapter.fromJson(reader)
        4 -> levelNumber = levelNumberAdapter.fromJson(reader)
        5 -> parentDrilldownNodeId = stringAdapter.fromJson(reader)
        6 -> drilldownNodes = nullableListOfDrilldownNodeResponseAdapter.fromJson(reader)
        7 -> eventCounts = nullableListOfEventCountResponseAdapter.fromJson(reader)
        -1 -> {
          // Keys not in options, for which selectName returns -1, are dropped together with their
          // value, whether that value is a scalar, an array or an object.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace after the loop, leaving the reader positioned after this object
    // for the caller.
    reader.endObject()
    return DrilldownNodeResponse(
        refRecordId = refRecordId,
        name = name,
        displayOrder = displayOrder,
        code = code,
        levelNumber = levelNumber,
        parentDrilldownNodeId = parentDrilldownNodeId,
        drilldownNodes = drilldownNodes,
        eventCounts = eventCounts
    )
  }

  /**
   * A null node throws rather than being written. Null fields are passed to their sub-adapters as
   * they are.
   */
  override fun toJson(writer: JsonWriter, value_: DrilldownNodeResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refRecordId")
    stringAdapter.toJson(writer, value_.refRecordId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("displayOrder")
    longAdapter.toJson(writer, value_.displayOrder)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("levelNumber")
    levelNumberAdapter.toJson(writer, value_.levelNumber)
    writer.name("parentDrilldownNodeId")
    stringAdapter.toJson(writer, value_.parentDrilldownNodeId)
    writer.name("drilldownNodes")
    nullableListOfDrilldownNodeResponseAdapter.toJson(writer, value_.drilldownNodes)
    writer.name("eventCounts")
    nullableListOfEventCountResponseAdapter.toJson(writer, value_.eventCounts)
    writer.endObject()
  }
}
