/*
 * Converts MarketResponse to and from JSON objects with Moshi. The constructor gets one delegate
 * adapter per value type from the given Moshi instance. The options table maps each expected key
 * to an index, and fromJson switches on that index. fromJson gathers each key's value into a
 * nullable local, skips unknown keys, and builds the MarketResponse only after the closing brace.
 * So a missing required key fails at the end, while an explicit null fails at once. toJson writes
 * all fourteen keys back in one fixed order.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.betting3.GroupCode
import app.betting3.ActivityStatus as OutcomeStatus
import app.betting3.MarketType as OutcomeType

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
class MarketResponseJsonAdapter(
  moshi: Moshi
): JsonAdapter<MarketResponse>() {
  /**
   * Order matters here: selectName returns the position of the matched key, and each branch in
   * fromJson is written against that position. For example, "groupCode" is 5 and "outcomes" is 13,
   * so adding or reordering a key means changing the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "subType",
      "eventId", "groupCode", "active", "status", "displayed", "displayOrder", "betInRun",
      "betInRunIndex", "handicapValue", "outcomes")

  /**
   * This String adapter is shared by the four required string keys: id, name, subType and eventId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val typeAdapter: JsonAdapter<OutcomeType> = moshi.adapter(OutcomeType::class.java,
      emptySet(), "type")

  private val groupCodeAdapter: JsonAdapter<GroupCode?> = moshi.adapter(GroupCode::class.java,
      emptySet(), "groupCode")

  /**
   * Requested as the primitive boolean type and shared by active, displayed and betInRun.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "active")

  private val statusAdapter: JsonAdapter<OutcomeStatus> = moshi.adapter(OutcomeStatus::class.java,
      emptySet(), "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "displayOrder")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "betInRunIndex")

  /**
   * The boxed Double type matches the nullable handicapValue, so a JSON null yields null rather
   * than an error.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "handicapValue")

  /**
   * Built for a List of OutcomeResponse, so each array element is read and written through the
   * OutcomeResponse adapter that Moshi supplies.
   */
  private val outcomesAdapter: JsonAdapter<List<OutcomeResponse>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, OutcomeResponse::class.java),
      emptySet(), "outcomes")

  override fun fromJson(reader: JsonReader): MarketResponse {
    // Each local stays null until its key is seen, so a null after the loop means the key was
    // absent. If a key appears twice, the later value wins.
    var id: String? = null
    var name: String? = null
    var type: OutcomeType? = null
    var subType: String? = null
    var eventId: String? = null
    var groupCode: GroupCode? = null
    var active: Boolean? = null
    var status: OutcomeStatus? = null
    var displayed: Boolean? = null
    var displayOrder: Int? = null
    var betInRun: Boolean? = null
    var betInRunIndex: String? = null
    var handicapValue: Double? = null
    var outcomes: List<OutcomeResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here with unexpectedNull, before the rest
        // of the object is read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> subType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subType",
            "subType", reader)
        4 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
            "eventId", reader)
        // groupCode, betInRunIndex and handicapValue accept null, and they are the only keys that
        // may be missing from the object.
        5 -> groupCode = groupCodeAdapter.fromJson(reader)
        6 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        7 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        8 -> displayed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayed",
            "displayed", reader)
        9 -> displayOrder = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("displayOrder", "displayOrder", reader)
        10 -> betInRun = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betInRun",
            "betInRun", reader)
        11 -> betInRunIndex = nullableStringAdapter.fromJson(reader)
        12 -> handicapValue = doubleAdapter.fromJson(reader)
        13 -> outcomes = outcomesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outcomes",
            "outcomes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value, nested objects included, must be consumed
          // so that the next hasNext call sees the following key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, and is reached only once hasNext returns false.
    reader.endObject()
    // Required keys that never appeared fail here with missingProperty. For example, an object
    // with no "status" key gets through the loop and then throws at status.
    return MarketResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        subType = subType ?: throw Util.missingProperty("subType", "subType", reader),
        eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
        groupCode = groupCode,
        active = active ?: throw Util.missingProperty("active", "active", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        displayed = displayed ?: throw Util.missingProperty("displayed", "displayed", reader),
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
            reader),
        betInRun = betInRun ?: throw Util.missingProperty("betInRun", "betInRun", reader),
        betInRunIndex = betInRunIndex,
        handicapValue = handicapValue,
        outcomes = outcomes ?: throw Util.missingProperty("outcomes", "outcomes", reader)
    )
  }

  /**
   * Writes every key in the same order as options, including the three nullable ones. Whether a
   * null value is emitted or dropped depends on the writer's serializeNulls setting.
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
    outcomesAdapter.toJson(writer, value_.outcomes)
    writer.endObject()
  }

  /**
   * The capacity of 36 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 14 for
   * "MarketResponse" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MarketResponse").append(')') }
}
