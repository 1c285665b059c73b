/*
 * Converts ScorePayload to and from a JSON object with snake_case keys. The constructor asks Moshi
 * for one delegate adapter per value type, and the String adapter is shared by participant_id and
 * value. fromJson reads keys in any order into nullable locals and then builds the payload. toJson
 * writes all six keys in a fixed order. Only period_index may be absent or null; any other missing
 * key, or an explicit JSON null, throws through Util.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.websock.data.payloads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.betting3.PeriodType
import app.betting3.FactType as ScoreCode

class ScorePayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScorePayload>() {
    /**
     * selectName returns the index of a name in this list (0 code through 5 value), so the when
     * branches in fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "ev_id",
        "participant_id", "period_code", "period_index", "value")

    private val codeAdapter: JsonAdapter<ScoreCode> = moshi.adapter(ScoreCode::class.java,
        emptySet(), "code")
    private val evIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "evId")
    private val participantIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "participantId")
    private val periodCodeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java,
        emptySet(), "periodCode")
    /**
     * The boxed Int type lets a JSON null come back as null, so periodIndex can stay unset without
     * throwing, unlike the primitive evId adapter.
     */
    private val periodIndexAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "periodIndex")

    /**
     * The capacity 34 is 21 chars for "GeneratedJsonAdapter(", 12 for "ScorePayload" and 1 for
     * ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ScorePayload").append(')')
    }

    override fun fromJson(reader: JsonReader): ScorePayload {
        var code: ScoreCode? = null
        var evId: Int? = null
        var participantId: String? = null
        var periodCode: PeriodType? = null
        var periodIndex: Int? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value (even a nested object) must be skipped before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required key fails at once, naming both the property and the
                // JSON key; if a key appears twice, the later value overwrites the earlier one.
                0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> evId = evIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evId", "ev_id", reader)
                2 -> participantId = participantIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participantId", "participant_id", reader)
                3 -> periodCode = periodCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periodCode", "period_code", reader)
                4 -> periodIndex = periodIndexAdapter.fromJson(reader)
                5 -> value = participantIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        // Absent keys are only detected here, after the whole object is consumed; for example, an
        // object without "ev_id" throws missingProperty for evId.
        return ScorePayload(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            evId = evId ?: throw Util.missingProperty("evId", "ev_id", reader),
            participantId = participantId ?: throw Util.missingProperty("participantId", "participant_id", reader),
            periodCode = periodCode ?: throw Util.missingProperty("periodCode", "period_code", reader),
            periodIndex = periodIndex,
            value = value ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(writer: JsonWriter, payload: ScorePayload?) {
        if (payload == null) {
            // A null payload is rejected instead of written as JSON null, so callers must wrap
            // this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, payload.code)
        writer.name("ev_id")
        evIdAdapter.toJson(writer, payload.evId)
        writer.name("participant_id")
        participantIdAdapter.toJson(writer, payload.participantId)
        writer.name("period_code")
        periodCodeAdapter.toJson(writer, payload.periodCode)
        writer.name("period_index")
        // The period_index name is written for every payload, even when periodIndex is null and
        // the boxed adapter receives null.
        periodIndexAdapter.toJson(writer, payload.periodIndex)
        writer.name("value")
        participantIdAdapter.toJson(writer, payload.value)
        writer.endObject()
    }
}
