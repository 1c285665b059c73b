/*
 * Reads and writes this package's Outcome as a JSON object with the same seventeen names as the
 * model package's adapter, but group is required as a BetCombinatorGroup and tags are read as
 * OutcomeTag objects. Field adapters come from the given Moshi once, at construction, and fields
 * of one type share one adapter. fromJson reads names in any order, keeps the last value of a
 * repeated name, skips unknown ones and then builds the Outcome with its required checks inline.
 * toJson writes every name in options order.
 */
package cz.garrimex.sazkabet.betting.evtavio.shared

import app.bet2.BetCombinatorGroup
import betting.BetResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.time.ZonedDateTime

class OutcomeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Outcome>() {
  /**
   * Position in this list is what selectName returns; branch 15 is group and 16 is tags, so
   * inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "typeName", "eventRef",
      "eventName", "outcomeName", "marketName", "categoryName", "inRunning", "outcomeStatus", "odds",
      "handicapLow", "handicapHigh", "numerator", "denominator", "eventStartTime", "group",
      "tags")

  /**
   * Serves the seven required String fields, while the optional Strings use nullableStringAdapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "inRunning")

  private val outcomeStatusAdapter: JsonAdapter<BetResult> =
      moshi.adapter(BetResult::class.java, emptySet(), "outcomeStatus")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "odds")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "handicapLow")

  /**
   * Int's object class lets numerator and denominator come back as null instead of failing.
   */
  private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "numerator")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "eventStartTime")

  /**
   * group has no null path here: a JSON null or a missing group fails fromJson, where the model
   * package's adapter accepts both.
   */
  private val groupAdapter: JsonAdapter<BetCombinatorGroup> =
      moshi.adapter(BetCombinatorGroup::class.java, emptySet(), "group")

  /**
   * The parameterized type is built at runtime because List<OutcomeTag> loses its argument to
   * erasure. Each element is read by the Moshi adapter for OutcomeTag, so one bad tag fails the
   * whole Outcome.
   */
  private val tagsAdapter: JsonAdapter<List<OutcomeTag>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, OutcomeTag::class.java), emptySet(), "tags")

  /**
   * A fixed label that does not depend on the Moshi instance; the capacity only presizes the
   * builder.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TelveFen").append(')') }

  /**
   * After the loop, a null local means the name never appeared or, for an optional field, appeared
   * as JSON null.
   */
  override fun fromJson(reader: JsonReader): Outcome {
    var id: String? = null
    var typeName: String? = null
    var eventRef: String? = null
    var eventName: String? = null
    var outcomeName: String? = null
    var marketName: String? = null
    var categoryName: String? = null
    var inRunning: Boolean? = null
    var outcomeStatus: BetResult? = null
    var odds: BigDecimal? = null
    var handicapLow: String? = null
    var handicapHigh: String? = null
    var numerator: Int? = null
    var denominator: Int? = null
    var eventStartTime: ZonedDateTime? = null
    var group: BetCombinatorGroup? = null
    var tags: List<OutcomeTag>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for a required field fails at once through unexpectedNull, before
      // any later names are read.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> typeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeName",
            "typeName", reader)
        2 -> eventRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventRef",
            "eventRef", reader)
        3 -> eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName",
            "eventName", reader)
        4 -> outcomeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outcomeName",
            "outcomeName", reader)
        5 -> marketName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketName",
            "marketName", reader)
        6 -> categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName",
            "categoryName", reader)
        7 -> inRunning = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inRunning",
            "inRunning", reader)
        8 -> outcomeStatus = outcomeStatusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("outcomeStatus", "outcomeStatus", reader)
        9 -> odds = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odds", "odds",
            reader)
        // Optional fields store whatever comes back, so a null and a missing name end the same
        // way.
        10 -> handicapLow = nullableStringAdapter.fromJson(reader)

        11 -> handicapHigh = nullableStringAdapter.fromJson(reader)

        12 -> numerator = nullableIntegerAdapter.fromJson(reader)

        13 -> denominator = nullableIntegerAdapter.fromJson(reader)

        14 -> eventStartTime = zonedDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("eventStartTime", "eventStartTime", reader)
        15 -> group = groupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group", "group",
            reader)
        16 -> tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume a name it fails to match, so both the name and its value
          // are skipped here.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing required field throws missingProperty while the arguments are evaluated in
    // parameter order, so with id and odds both absent the error names id.
    return Outcome(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        typeName = typeName ?: throw Util.missingProperty("typeName", "typeName", reader),
        eventRef = eventRef ?: throw Util.missingProperty("eventRef", "eventRef", reader),
        eventName = eventName ?: throw Util.missingProperty("eventName", "eventName", reader),
        outcomeName = outcomeName ?: throw Util.missingProperty("outcomeName", "outcomeName",
            reader),
        marketName = marketName ?: throw Util.missingProperty("marketName", "marketName", reader),
        categoryName = categoryName ?: throw Util.missingProperty("categoryName", "categoryName",
            reader),
        inRunning = inRunning ?: throw Util.missingProperty("inRunning", "inRunning", reader),
        outcomeStatus = outcomeStatus ?: throw Util.missingProperty("outcomeStatus",
            "outcomeStatus", reader),
        odds = odds ?: throw Util.missingProperty("odds", "odds", reader),
        handicapLow = handicapLow,
        handicapHigh = handicapHigh,
        numerator = numerator,
        denominator = denominator,
        eventStartTime = eventStartTime ?: throw Util.missingProperty("eventStartTime",
            "eventStartTime", reader),
        group = group ?: throw Util.missingProperty("group", "group", reader),
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
    )
  }

  /**
   * Null handling is left to a nullSafe() wrapper; this method writes only a present Outcome.
   */
  override fun toJson(writer: JsonWriter, value: Outcome?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, nulls included, but unless the writer's serializeNulls is on, Moshi
    // drops the name of a null handicap or fraction.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("typeName")
    stringAdapter.toJson(writer, value.typeName)
    writer.name("eventRef")
    stringAdapter.toJson(writer, value.eventRef)
    writer.name("eventName")
    stringAdapter.toJson(writer, value.eventName)
    writer.name("outcomeName")
    stringAdapter.toJson(writer, value.outcomeName)
    writer.name("marketName")
    stringAdapter.toJson(writer, value.marketName)
    writer.name("categoryName")
    stringAdapter.toJson(writer, value.categoryName)
    writer.name("inRunning")
    booleanAdapter.toJson(writer, value.inRunning)
    writer.name("outcomeStatus")
    outcomeStatusAdapter.toJson(writer, value.outcomeStatus)
    writer.name("odds")
    bigDecimalAdapter.toJson(writer, value.odds)
    writer.name("handicapLow")
    nullableStringAdapter.toJson(writer, value.handicapLow)
    writer.name("handicapHigh")
    nullableStringAdapter.toJson(writer, value.handicapHigh)
    writer.name("numerator")
    nullableIntegerAdapter.toJson(writer, value.numerator)
    writer.name("denominator")
    nullableIntegerAdapter.toJson(writer, value.denominator)
    writer.name("eventStartTime")
    zonedDateTimeAdapter.toJson(writer, value.eventStartTime)
    writer.name("group")
    groupAdapter.toJson(writer, value.group)
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.endObject()
  }
}
