/*
 * Converts a period object between JSON and PeriodResponse with Moshi's streaming reader and
 * writer. The constructor looks up one delegate adapter per property; fromJson matches each key
 * against a fixed name table, passes the value to the matching delegate and keeps results in
 * nullable locals, then builds the response once the object closes. Nested "periods" go through an
 * adapter looked up for lists of PeriodResponse. toJson writes all seven properties in one fixed
 * order.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import app.betting3.PeriodType as PeriodCode
import java.time.ZonedDateTime

class PeriodResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PeriodResponse>() {

    /**
     * selectName returns the position in this list, so 0 is "type" and 6 is "periods"; reordering
     * it without renumbering the when branches would send values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "startTime", "periodIndex",
        "order", "clock", "facts", "periods")

    /**
     * All delegates are resolved once here, so a Moshi instance with no adapter for one of these
     * types fails when this adapter is constructed, not partway through a parse.
     */
    private val typeAdapter: JsonAdapter<PeriodCode> = moshi.adapter(PeriodCode::class.java, emptySet(), "type")

    private val startTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(),
        "startTime")

    /**
     * Uses the boxed Integer type because periodIndex may be null or absent.
     */
    private val periodIndexAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "periodIndex")

    private val orderAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

    private val clockAdapter: JsonAdapter<ClockResponse?> = moshi.adapter(ClockResponse::class.java, emptySet(), "clock")

    private val factsAdapter: JsonAdapter<List<FactResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, FactResponse::class.java), emptySet(), "facts")

    private val periodsAdapter: JsonAdapter<List<PeriodResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PeriodResponse::class.java), emptySet(), "periods")

    /**
     * Every local starts null so the end of the loop can tell which keys never appeared; a
     * repeated key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): PeriodResponse {
        var type: PeriodCode? = null

        var startTime: ZonedDateTime? = null

        var periodIndex: Int? = null

        var order: Int? = null

        var clock: ClockResponse? = null

        var facts: List<FactResponse>? = null

        var periods: List<PeriodResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required properties reject an explicit JSON null at once through unexpectedNull,
                // which names the property and the reader's current path.
                0 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader
                    )
                }
                1 -> {
                    startTime = startTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
                        "startTime", reader
                    )
                }
                // Optional property: a JSON null or a missing key both leave it null, with no
                // check.
                2 -> periodIndex = periodIndexAdapter.fromJson(reader)
                3 -> {
                    order = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
                        reader
                    )
                }
                4 -> clock = clockAdapter.fromJson(reader)
                5 -> {
                    facts = factsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facts", "facts",
                        reader
                    )
                }
                6 -> periods = periodsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched key leaves its name unread, so the name and then the whole
                    // value are skipped to keep the reader aligned; for example
                    // {"extra":{"a":1},"order":1} discards the nested object and still reads
                    // order.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required key that never appeared throws missingProperty here; for example an object
        // with type, startTime and facts but no "order" fails on order, while a missing
        // periodIndex, clock or periods just yields null.
        return PeriodResponse(type
            ?: throw Util.missingProperty("type", "type", reader
            ), startTime
            ?: throw Util.missingProperty("startTime", "startTime", reader
            ), periodIndex, order
            ?: throw Util.missingProperty("order", "order", reader
            ), clock, facts
            ?: throw Util.missingProperty("facts", "facts", reader
            ), periods)
    }

    override fun toJson(writer: JsonWriter, value: PeriodResponse?) {
        // Accepts only non-null values; a caller that needs to write null must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written in this fixed order whatever order the input had, and the nullable
        // values are handed to their delegates as they are.
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("startTime")
        startTimeAdapter.toJson(writer, value.startTime)
        writer.name("periodIndex")
        periodIndexAdapter.toJson(writer, value.periodIndex)
        writer.name("order")
        orderAdapter.toJson(writer, value.order)
        writer.name("clock")
        clockAdapter.toJson(writer, value.clock)
        writer.name("facts")
        factsAdapter.toJson(writer, value.facts)
        writer.name("periods")
        periodsAdapter.toJson(writer, value.periods)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact label length: 21 characters of prefix, 14 for the class name, 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PeriodResponse").append(')')
    }
}
