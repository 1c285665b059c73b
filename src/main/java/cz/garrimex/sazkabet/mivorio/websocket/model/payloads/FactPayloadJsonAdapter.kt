/*
 * Converts FactPayload to and from a JSON object by hand, with one delegate adapter per field type
 * taken from the Moshi instance passed in. fromJson reads keys in any order into local nullable
 * variables, skips unknown keys, then builds the payload. A required field raises an error when it
 * is explicitly null or when it never appears. toJson writes all six keys in a fixed order.
 */
package cz.garrimex.sazkabet.mivorio.websocket.model.payloads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.betting3.FactType
import app.betting3.PeriodType

class FactPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<FactPayload>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "ev_id", "participant_id", "period_code", "period_index",
      "value")

  private val codeAdapter: JsonAdapter<FactType> = moshi.adapter(FactType::class.java, emptySet(), "code")

  private val evIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "evId")

  /**
   * This one adapter serves both participant_id and value; the "participantId" string only labels
   * the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "participantId")

  private val periodCodeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java, emptySet(), "periodCode")

  /**
   * The boxed Integer class is used so that a JSON null for period_index can come back as Kotlin
   * null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "periodIndex")

  override fun fromJson(reader: JsonReader): FactPayload {
    reader.beginObject()
    var code: FactType? = null
    var evId: kotlin.Int? = null
    var participantId: kotlin.String? = null
    var periodCode: PeriodType? = null
    var periodIndex: kotlin.Int? = null
    var value_: kotlin.String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here with unexpectedNull. For example,
        // {"code":null} fails before any later key is read.
        0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> evId = evIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evId", "ev_id", reader)
        2 -> participantId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("participantId", "participant_id", reader)
        3 -> periodCode = periodCodeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("periodCode", "period_code", reader)
        // period_index is the only key that accepts null, so no check follows it.
        4 -> periodIndex = nullableIntAdapter.fromJson(reader)
        // If a key repeats in one object, each read overwrites the variable, so the last
        // occurrence wins.
        5 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared is still null here and fails with missingProperty. For
    // example, {"ev_id":5} fails on code because that check comes first.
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

  override fun toJson(writer: JsonWriter, value_: FactPayload?) {
    // This adapter refuses a null payload; callers must wrap it with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value_.code)
    writer.name("ev_id")
    evIdAdapter.toJson(writer, value_.evId)
    writer.name("participant_id")
    stringAdapter.toJson(writer, value_.participantId)
    writer.name("period_code")
    periodCodeAdapter.toJson(writer, value_.periodCode)
    writer.name("period_index")
    // A null periodIndex is passed on to the boxed Int adapter rather than skipped, so the key is
    // still named.
    nullableIntAdapter.toJson(writer, value_.periodIndex)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FactPayload").append(')') }
}
