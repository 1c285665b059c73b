/*
 * Turns a JSON object into a MarketResponse and back, using Moshi. fromJson matches each key
 * against the options table and hands its value to the adapter for that field's type. It keeps
 * each value in a local variable and builds the MarketResponse only after the whole object is
 * read, failing if a required field never appeared. toJson writes all fourteen keys in one fixed
 * order through the same adapters. The adapters are looked up once in the constructor from the
 * given Moshi instance and shared by every field of the same type.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.betting3.ActivityStatus as EventStatus
import app.betting3.GroupCode
import app.betting3.MarketType

class MarketResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MarketResponse>() {
  /**
   * The position of each key here is the number selectName returns, so the order must match the
   * when branches in fromJson: "id" is 0 and "outcomes" is 13. Adding or moving a key means
   * renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type",
      "subType", "eventId", "groupCode", "active", "status", "displayed", "displayOrder",
      "betInRun", "betInRunIndex", "handicapValue", "outcomes")

  /**
   * Shared by id, name, subType and eventId; the last argument only names the field in Moshi error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val typeAdapter: JsonAdapter<MarketType> = moshi.adapter(MarketType::class.java,
      emptySet(), "type")

  private val groupCodeAdapter: JsonAdapter<GroupCode> = moshi.adapter(GroupCode::class.java,
      emptySet(), "groupCode")

  /**
   * Shared by active, displayed and betInRun.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "active")

  private val statusAdapter: JsonAdapter<EventStatus> = moshi.adapter(EventStatus::class.java,
      emptySet(), "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "displayOrder")

  /**
   * Kept apart from stringAdapter because betInRunIndex may be absent or null, while the fields
   * read through stringAdapter are required.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "betInRunIndex")

  /**
   * Uses the boxed Double type so handicapValue can stay null.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "handicapValue")

  private val outcomeListAdapter: JsonAdapter<List<OutcomeResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OutcomeResponse::class.java),
      emptySet(), "outcomes")

  override fun toString(): String = "GeneratedJsonAdapter(MarketResponse)"

  override fun fromJson(reader: JsonReader): MarketResponse {
    var id: String? = null
    var name: String? = null
    var type: MarketType? = null
    var subType: String? = null
    var eventId: String? = null
    var groupCode: GroupCode? = null
    var active: Boolean? = null
    var status: EventStatus? = null
    var displayed: Boolean? = null
    var displayOrder: Int? = null
    var betInRun: Boolean? = null
    var betInRunIndex: String? = null
    var handicapValue: Double? = null
    var outcomes: List<OutcomeResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice is read twice, and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        // For required keys, a null from the delegate adapter throws unexpectedNull right away,
        // naming the key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> subType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subType",
            "subType", reader)
        4 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
            "eventId", reader)
        // groupCode, betInRunIndex and handicapValue take whatever the adapter returns, so an
        // explicit JSON null and a missing key both leave them null.
        5 -> groupCode = groupCodeAdapter.fromJson(reader)
        6 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        7 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        8 -> displayed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayed",
            "displayed", reader)
        9 -> displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder",
            "displayOrder", reader)
        10 -> betInRun = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betInRun",
            "betInRun", reader)
        11 -> betInRunIndex = nullableStringAdapter.fromJson(reader)
        12 -> handicapValue = doubleAdapter.fromJson(reader)
        13 -> outcomes = outcomeListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outcomes",
            "outcomes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone leaves the value pending; skipValue then consumes it whole, including
          // any nested object or array, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Runs after the loop has stopped on hasNext being false, so the closing brace is consumed
    // before the object is built.
    reader.endObject()
    // Required checks run here, after endObject, so a missing field is reported only once the
    // object is fully consumed. The JSON key betInRun fills betInRun.
    return MarketResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        subType = subType ?: throw Util.missingProperty("subType", "subType", reader),
        eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
        groupCode = groupCode,
        active = active ?: throw Util.missingProperty("active", "active", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        displayed = displayed ?: throw Util.missingProperty("displayed", "displayed",
            reader),
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
            reader),
        betInRun = betInRun ?: throw Util.missingProperty("betInRun", "betInRun", reader),
        betInRunIndex = betInRunIndex,
        handicapValue = handicapValue,
        outcomes = outcomes ?: throw Util.missingProperty("outcomes", "outcomes", reader)
    )
  }

  /**
   * A null value is refused outright, so this adapter by itself cannot write JSON null for a whole
   * market.
   */
  override fun toJson(writer: JsonWriter, value_: MarketResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("subType")
    stringAdapter.toJson(writer, value_.subType)
    writer.name("eventId")
    stringAdapter.toJson(writer, value_.eventId)
    // groupCode, betInRunIndex and handicapValue are written even when null; whether the key then
    // appears with null or is dropped depends on the writer's serializeNulls setting.
    writer.name("groupCode")
    groupCodeAdapter.toJson(writer, value_.groupCode)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("displayed")
    booleanAdapter.toJson(writer, value_.displayed)
    writer.name("displayOrder")
    intAdapter.toJson(writer, value_.displayOrder)
    writer.name("betInRun")
    booleanAdapter.toJson(writer, value_.betInRun)
    writer.name("betInRunIndex")
    nullableStringAdapter.toJson(writer, value_.betInRunIndex)
    writer.name("handicapValue")
    doubleAdapter.toJson(writer, value_.handicapValue)
    writer.name("outcomes")
    outcomeListAdapter.toJson(writer, value_.outcomes)
    writer.endObject()
  }
}
