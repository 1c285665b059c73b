/*
 * Reads and writes ClockPayload as a JSON object for Moshi. The constructor looks up an adapter
 * for each field once, so the Moshi instance passed in must supply adapters for PeriodType,
 * ClockState and the qualified ZonedDateTime. fromJson accepts keys in any order and collects
 * their values in nullable local variables. It checks the required fields when it builds the
 * payload. toJson emits all six keys in a fixed order.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.websock.data.payloads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import cz.garrimex.sazkabet.sgd.moshiadapters.WebSockZonedDateTime
import java.time.ZonedDateTime
import app.betting3.ClockState
import app.betting3.PeriodType

public class ClockPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClockPayload>() {
  /**
   * Each name's position is the index that the when in fromJson switches on, so reordering these
   * names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ev_id", "last_update", "offset",
      "period_code", "period_index", "state")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "evId")

  /**
   * Putting a WebSockZonedDateTime instance in the annotation set makes Moshi choose the adapter
   * registered for that qualifier instead of a plain ZonedDateTime adapter.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, setOf(WebSockZonedDateTime()), "lastUpdate")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "offset")

  private val periodTypeAnnotationAdapter: JsonAdapter<PeriodType> =
      moshi.adapter(PeriodType::class.java, emptySet(), "periodCode")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "periodIndex")

  private val clockStateAnnotationAdapter: JsonAdapter<ClockState> =
      moshi.adapter(ClockState::class.java, emptySet(), "state")

  public override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("ClockPayload").append(')')
  }

  public override fun fromJson(reader: JsonReader): ClockPayload {
    var evId: Int? = null
    var lastUpdate: ZonedDateTime? = null
    var offset: Long? = null
    var periodCode: PeriodType? = null
    var periodIndex: Int? = null
    var state: ClockState? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a non-nullable field fails at once with unexpectedNull. The error names
        // both the Kotlin property and the JSON key, for example evId and ev_id.
        0 -> evId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evId", "ev_id", reader)
        1 -> lastUpdate = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdate", "last_update", reader)
        2 -> offset = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
            reader)
        3 -> periodCode = periodTypeAnnotationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("periodCode", "period_code", reader)
        // periodIndex accepts null. As with every field, a repeated key overwrites the earlier
        // value.
        4 -> periodIndex = nullableIntAdapter.fromJson(reader)
        5 -> state = clockStateAnnotationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
            "state", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Each unrecognised key is consumed together with its whole value, nested objects
          // included, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing required key is reported here through missingProperty. A missing period_index just
    // leaves periodIndex null.
    return ClockPayload(
        evId = evId ?: throw Util.missingProperty("evId", "ev_id", reader),
        lastUpdate = lastUpdate ?: throw Util.missingProperty("lastUpdate", "last_update", reader),
        offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
        periodCode = periodCode ?: throw Util.missingProperty("periodCode", "period_code", reader),
        periodIndex = periodIndex,
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ClockPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ev_id")
    intAdapter.toJson(writer, value_.evId)
    writer.name("last_update")
    zonedDateTimeAdapter.toJson(writer, value_.lastUpdate)
    writer.name("offset")
    longAdapter.toJson(writer, value_.offset)
    writer.name("period_code")
    periodTypeAnnotationAdapter.toJson(writer, value_.periodCode)
    writer.name("period_index")
    nullableIntAdapter.toJson(writer, value_.periodIndex)
    writer.name("state")
    clockStateAnnotationAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
