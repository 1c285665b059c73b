/*
 * Converts PeriodResponse to and from JSON with Moshi. The constructor resolves one delegate
 * adapter per property, and fromJson and toJson both reuse them. fromJson accepts keys in any
 * order and matches each to a position in the options table. It stores each decoded value in a
 * local and skips keys it does not know. Required properties are checked only after the whole
 * object is consumed. toJson writes all eight properties in declaration order, and nested periods
 * go back through a PeriodResponse adapter, so periods nest as deeply as the JSON does.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.betting3.PeriodType
import java.time.ZonedDateTime

class PeriodResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PeriodResponse>() {
    /**
     * A key's position in this list is what selectName returns, so the order must match the when
     * branches in fromJson: 0 is type and 7 is currentActiveOffset.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "type",
            "startTime",
            "periodIndex",
            "order",
            "clock",
            "facts",
            "periods",
            "currentActiveOffset"
    )

    private val typeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java, emptySet(), "type")

    private val startTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(),
            "startTime")

    /**
     * Looked up by the boxed Integer class so that the value may be null, unlike order below,
     * which uses the primitive int class.
     */
    private val periodIndexAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "periodIndex")

    private val orderAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "order")

    private val clockAdapter: JsonAdapter<ClockResponse?> = moshi.adapter(ClockResponse::class.java, emptySet(),
            "clock")

    /**
     * Builds the type List<FactResponse>, so Moshi supplies a list adapter that decodes each
     * element with the FactResponse adapter.
     */
    private val factsAdapter: JsonAdapter<List<FactResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, FactResponse::class.java), emptySet(), "facts")

    /**
     * The elements are PeriodResponse again, which makes reading nested periods recursive.
     */
    private val periodsAdapter: JsonAdapter<List<PeriodResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PeriodResponse::class.java), emptySet(), "periods")

    private val currentActiveOffsetAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "currentActiveOffset")

    /**
     * 36 is the exact length of the result: 21 characters for the prefix, 14 for PeriodResponse
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("PeriodResponse").append(')') }

    override fun fromJson(reader: JsonReader): PeriodResponse {
        // Every local starts as null, so after the loop null means the key was absent or, for the
        // nullable properties, explicitly null.
        var type: PeriodType? = null
        var startTime: ZonedDateTime? = null
        var periodIndex: Int? = null
        var order: Int? = null
        var clock: ClockResponse? = null
        var facts: List<FactResponse>? = null
        var periods: List<PeriodResponse>? = null
        var currentActiveOffset: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // A key that is present with a null value fails here with unexpectedNull, which is
                // a separate error from the missingProperty raised later when the key is absent.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> startTime = startTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "startTime", reader)
                // Optional properties take null as it comes, and leaving the key out gives the
                // same result.
                2 -> periodIndex = periodIndexAdapter.fromJson(reader)
                3 -> order = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                4 -> clock = clockAdapter.fromJson(reader)
                5 -> facts = factsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facts", "facts", reader)
                6 -> periods = periodsAdapter.fromJson(reader)
                7 -> currentActiveOffset = currentActiveOffsetAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the key and skipValue consumes the
                    // whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked only here, after endObject, so an error for a missing key
        // comes once the whole object has been read.
        return PeriodResponse(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
                periodIndex = periodIndex,
                order = order ?: throw Util.missingProperty("order", "order", reader),
                clock = clock,
                facts = facts ?: throw Util.missingProperty("facts", "facts", reader),
                periods = periods,
                currentActiveOffset = currentActiveOffset
        )
    }

    /**
     * The adapter itself rejects null; wrapping it with nullSafe() writes a null value as JSON
     * null instead.
     */
    override fun toJson(writer: JsonWriter, value_: PeriodResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, the nullable ones too; whether null entries reach the output
        // depends on the writer's serializeNulls setting.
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
        writer.name("currentActiveOffset")
        currentActiveOffsetAdapter.toJson(writer, value_.currentActiveOffset)
        writer.endObject()
    }
}
