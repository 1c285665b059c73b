/*
 * Converts MarketResponse to and from JSON with Moshi. The constructor gets one delegate adapter
 * per property type from the given Moshi instance. fromJson matches each incoming key against a
 * fixed option table and stores its value in a local. The constructor call at the end then checks
 * that every required key was seen. toJson writes all thirteen keys in a fixed order, and the key
 * strings used here must match the @Json names on MarketResponse.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util

import app.betting3.GroupCode
import app.betting3.MarketType

public class MarketResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarketResponse>() {
  /**
   * selectName returns a key's position in this list, so this order must match the numbered
   * branches in fromJson; for example "groupCode" is 5 and "outcomes" is 12.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "subType",
      "eventId", "groupCode", "active", "displayed", "displayOrder", "betInRun", "betInRunIndex",
      "handicapValue", "outcomes")

  /**
   * This one String adapter serves id, name, subType and eventId; the last argument only names the
   * property for Moshi's own reporting.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val typeAdapter: JsonAdapter<MarketType> = moshi.adapter(MarketType::class.java,
      emptySet(), "type")

  private val groupCodeAdapter: JsonAdapter<GroupCode?> = moshi.adapter(GroupCode::class.java,
      emptySet(), "groupCode")

  /**
   * Shared by active, displayed and betInRun.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "active")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "displayOrder")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "betInRunIndex")

  /**
   * javaObjectType asks for the boxed Double, so a JSON null can come back as null for
   * handicapValue.
   */
  private val doubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "handicapValue")

  /**
   * The List<OutcomeResponse> type is built at runtime because generic type arguments are erased
   * on the JVM.
   */
  private val outcomesAdapter: JsonAdapter<List<OutcomeResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OutcomeResponse::class.java), emptySet(),
      "outcomes")

  override fun fromJson(reader: JsonReader): MarketResponse {
    // Each local starts as null, so after the loop a null means the key never appeared, or, for
    // the nullable fields, that it held null.
    var id: String? = null
    var name: String? = null
    var type: MarketType? = null
    var subType: String? = null
    var eventId: String? = null
    var groupCode: GroupCode? = null
    var active: Boolean? = null
    var isDisplayed: Boolean? = null
    var displayOrder: Int? = null
    var isBetInRun: Boolean? = null
    var betInRunIndex: String? = null
    var handicapValue: Double? = null
    var outcomes: List<OutcomeResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a non-null property fails here at once with unexpectedNull, while an
        // absent key fails later with missingProperty; if a key appears twice, the last value
        // wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> subType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subType",
            "subType", reader)
        4 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
            "eventId", reader)
        // groupCode, betInRunIndex and handicapValue accept null and may be absent, and in either
        // case they stay null.
        5 -> groupCode = groupCodeAdapter.fromJson(reader)
        6 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        7 -> isDisplayed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayed",
            "displayed", reader)
        8 -> displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder",
            "displayOrder", reader)
        9 -> isBetInRun = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betInRun",
            "betInRun", reader)
        10 -> betInRunIndex = nullableStringAdapter.fromJson(reader)
        11 -> handicapValue = doubleAdapter.fromJson(reader)
        12 -> outcomes = outcomesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outcomes",
            "outcomes", reader)
        -1 -> {
          // Unknown keys are dropped along with their values, so extra fields in the payload are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every required property must have been seen: for example, an object without "outcomes"
    // throws missingProperty here, even when all other keys are present.
    return MarketResponse(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader),
      type = type ?: throw Util.missingProperty("type", "type", reader),
      subType = subType ?: throw Util.missingProperty("subType", "subType", reader),
      eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
      groupCode = groupCode,
      isActive = active ?: throw Util.missingProperty("active", "active", reader),
      isDisplayed = isDisplayed ?: throw Util.missingProperty("displayed", "displayed", reader),
      displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
          reader),
      isBetInRun = isBetInRun ?: throw Util.missingProperty("betInRun", "betInRun", reader),
      betInRunIndex = betInRunIndex,
      handicapValue = handicapValue,
      outcomes = outcomes ?: throw Util.missingProperty("outcomes", "outcomes", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarketResponse?) {
    // This adapter never writes a JSON null for the whole object; null support comes only from
    // wrapping it with nullSafe().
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
    // Null values of the nullable properties are passed to the writer, and the writer's own null
    // handling decides what appears.
    groupCodeAdapter.toJson(writer, value_.groupCode)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.isActive)
    writer.name("displayed")
    booleanAdapter.toJson(writer, value_.isDisplayed)
    writer.name("displayOrder")
    intAdapter.toJson(writer, value_.displayOrder)
    writer.name("betInRun")
    booleanAdapter.toJson(writer, value_.isBetInRun)
    writer.name("betInRunIndex")
    nullableStringAdapter.toJson(writer, value_.betInRunIndex)
    writer.name("handicapValue")
    doubleAdapter.toJson(writer, value_.handicapValue)
    writer.name("outcomes")
    outcomesAdapter.toJson(writer, value_.outcomes)
    writer.endObject()
  }

  /**
   * The capacity 36 is exactly the length of "GeneratedJsonAdapter(MarketResponse)".
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MarketResponse").append(')')
  }
}
