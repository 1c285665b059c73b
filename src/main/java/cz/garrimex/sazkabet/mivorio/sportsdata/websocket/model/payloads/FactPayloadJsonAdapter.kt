/*
 * Reads and writes FactPayload as JSON with Moshi, looking up each value adapter once in the
 * constructor. One string adapter serves both participant_id and value. fromJson rejects an
 * explicit null for any required field as soon as it is read. Once the object ends, it rejects any
 * required field that never appeared. toJson writes all six keys in a fixed order.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.websocket.model.payloads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import app.betting3.FactType as FactCode
import app.betting3.PeriodType as PeriodCode

public class FactPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FactPayload>() {
  /**
   * selectName returns the position of the key in this list, so reordering it without changing the
   * when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "ev_id", "participant_id",
      "period_code", "period_index", "value")

  private val factCodeAdapter: JsonAdapter<FactCode> = moshi.adapter(FactCode::class.java,
      emptySet(), "code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "evId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "participantId")

  private val periodCodeAdapter: JsonAdapter<PeriodCode> = moshi.adapter(PeriodCode::class.java,
      emptySet(), "periodCode")

  /**
   * Unlike intAdapter, this adapter uses the boxed Integer type, so a JSON null for period_index
   * is accepted and kept as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "periodIndex")

  public override fun fromJson(reader: JsonReader): FactPayload {
    var code: FactCode? = null
    var evId: Int? = null
    var participantId: String? = null
    var periodCode: PeriodCode? = null
    var periodIndex: Int? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = factCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> evId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evId", "ev_id",
            reader)
        2 -> participantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "participantId", "participant_id", reader)
        3 -> periodCode = periodCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "periodCode", "period_code", reader)
        4 -> periodIndex = nullableIntAdapter.fromJson(reader)
        5 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys for any field but period_index throw here, in argument order. For example, an
    // object with only code and ev_id fails at participant_id.
    return FactPayload(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        evId = evId ?: throw Util.missingProperty("evId", "ev_id", reader),
        participantId = participantId ?: throw Util.missingProperty("participantId",
            "participant_id", reader),
        periodCode = periodCode ?: throw Util.missingProperty("periodCode", "period_code", reader),
        periodIndex = periodIndex,
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FactPayload?): Unit {
    if (value_ == null) {
      // A null payload is refused rather than written as JSON null; callers that need null output
      // wrap the adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    factCodeAdapter.toJson(writer, value_.code)
    writer.name("ev_id")
    intAdapter.toJson(writer, value_.evId)
    writer.name("participant_id")
    stringAdapter.toJson(writer, value_.participantId)
    writer.name("period_code")
    periodCodeAdapter.toJson(writer, value_.periodCode)
    writer.name("period_index")
    nullableIntAdapter.toJson(writer, value_.periodIndex)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FactPayload").append(')')
  }
}
