/*
 * Converts PeriodResponse objects to and from JSON objects with seven keys through Moshi. The
 * constructor looks up one delegate adapter per property, and fromJson and toJson only dispatch to
 * them, so ClockResponse, FactResponse, PeriodType and ZonedDateTime are read and written by
 * whatever adapters the given Moshi instance supplies. The key list in options and the branch
 * indexes in fromJson must stay in the same order.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime
import app.betting3.PeriodType

class PeriodResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PeriodResponse>() {
  /**
   * The position in this list is what selectName returns, so "type" is 0 and "periods" is 6;
   * inserting a key shifts every later branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "startTime", "periodIndex", "order", "clock", "facts", "periods")
  private val typeAdapter: JsonAdapter<PeriodType> = moshi.adapter<PeriodType>(PeriodType::class.java, emptySet<Annotation>(), "type")
  private val startTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java,
      emptySet<Annotation>(), "startTime")
  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null reads as null, unlike
   * orderAdapter below, which takes the primitive int type.
   */
  private val periodIndexAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet<Annotation>(), "periodIndex")
  private val orderAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet<Annotation>(), "order")
  private val clockAdapter: JsonAdapter<ClockResponse> = moshi.adapter<ClockResponse>(ClockResponse::class.java,
      emptySet<Annotation>(), "clock")
  private val factsAdapter: JsonAdapter<List<FactResponse>> =
      moshi.adapter<List<FactResponse>>(Types.newParameterizedType(List::class.java, FactResponse::class.java),
      emptySet<Annotation>(), "facts")
  /**
   * Elements are PeriodResponse again, so each nested period is read and written by this same kind
   * of adapter, to whatever depth the JSON holds.
   */
  private val periodsAdapter: JsonAdapter<List<PeriodResponse>?> =
      moshi.adapter<List<PeriodResponse>?>(Types.newParameterizedType(List::class.java, PeriodResponse::class.java),
      emptySet<Annotation>(), "periods")

  /**
   * A required field fails in one of two places: an explicit null fails inside the loop, while an
   * absent key fails only after endObject, when the constructor call finds the local still null. A
   * repeated key overwrites the earlier value. Example: {"type":…, "order":2, "x":1} skips "x" and
   * then fails on the missing startTime.
   */
  override fun fromJson(reader: JsonReader): PeriodResponse {
    var type: PeriodType? = null
    var startTime: ZonedDateTime? = null
    var periodIndex: Int? = null
    var order: Int? = null
    var clock: ClockResponse? = null
    var facts: List<FactResponse>? = null
    var periods: List<PeriodResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> startTime = startTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
            "startTime", reader)
        // periodIndex stays null whether its key is absent or holds null; the same holds for
        // periods.
        2 -> periodIndex = periodIndexAdapter.fromJson(reader)
        3 -> order = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        4 -> clock = clockAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clock", "clock",
            reader)
        5 -> facts = factsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facts", "facts",
            reader)
        6 -> periods = periodsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PeriodResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
        periodIndex = periodIndex,
        order = order ?: throw Util.missingProperty("order", "order", reader),
        clock = clock ?: throw Util.missingProperty("clock", "clock", reader),
        facts = facts ?: throw Util.missingProperty("facts", "facts", reader),
        periods = periods
    )
  }

  /**
   * Writes all seven keys in a fixed order; a null periodIndex or periods goes to its delegate,
   * and whether that key then appears depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PeriodResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("startTime")
    startTimeAdapter.toJson(writer, value_.startTime)
    writer.name("periodIndex")
    periodIndexAdapter.toJson(writer, value_.periodIndex)
    writer.name("order")
    orderAdapter.toJson(writer, value_.order)
    writer.name("clock")
    clockAdapter.toJson(writer, value_.clock)
    writer.name("facts")
    factsAdapter.toJson(writer, value_.facts)
    writer.name("periods")
    periodsAdapter.toJson(writer, value_.periods)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length of the result: 21 characters of prefix, 14 of the class name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PeriodResponse").append(')')
  }
}
