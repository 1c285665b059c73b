/*
 * Converts the event payload between a JSON object and EventPayload through Moshi, in both
 * directions. fromJson walks the object's keys once and matches each against the options table by
 * index. It hands each value to a qualified adapter stored as a field, and builds the payload only
 * after the closing brace. toJson writes every field back under the same JSON names, so fromJson
 * can read its output again. The adapters are looked up once in the constructor and shared by both
 * directions.
 */
package cz.garrimex.sazkabet.mivorio.websocket.model.payloads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import cz.garrimex.sazkabet.mivorio.moshiadapters.WebSockStatus
import cz.garrimex.sazkabet.mivorio.moshiadapters.WebSockZonedDateTime
import cz.garrimex.sazkabet.mivorio.moshiadapters.YesNoBoolean
import app.betting3.ActivityStatus
import java.time.ZonedDateTime

class EventPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<EventPayload>() {
    /**
     * The order here sets the index that selectName returns, so branch 2 in fromJson means
     * start_time; adding or reordering names requires renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status", "displayed", "start_time", "started", "disporder", "result_conf")

    private val statusAdapter: JsonAdapter<ActivityStatus> = moshi.adapter<ActivityStatus>(ActivityStatus::class.java,
        setOf(WebSockStatus()), "status")

    /**
     * The name argument only labels the lookup; this one YesNoBoolean-qualified adapter also
     * converts started and result_conf.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
        setOf(YesNoBoolean()), "displayed")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java,
        setOf(WebSockZonedDateTime()), "startTime")

    /**
     * Uses the boxed Int type, unlike the other payload adapters, because display order may be
     * null or absent here.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "displayOrder")

    /**
     * Each local stays null until its key is seen, and a repeated key overwrites the earlier
     * value. An explicit JSON null is rejected as soon as it is read for the five required fields,
     * while a key that never appears is only detected after the object closes.
     */
    override fun fromJson(reader: JsonReader): EventPayload {
        var status: ActivityStatus? = null
        var displayed: Boolean? = null
        var startTime: ZonedDateTime? = null
        var started: Boolean? = null
        var displayOrder: Int? = null
        var resultConf: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw unexpectedNull("status", "status", reader)
                    }
                }
                1 -> {
                    displayed = booleanAdapter.fromJson(reader)
                    if (displayed == null) {
                        throw unexpectedNull("displayed", "displayed", reader)
                    }
                }
                2 -> {
                    startTime = zonedDateTimeAdapter.fromJson(reader)
                    if (startTime == null) {
                        throw unexpectedNull("startTime", "start_time", reader)
                    }
                }
                3 -> {
                    started = booleanAdapter.fromJson(reader)
                    if (started == null) {
                        throw unexpectedNull("started", "started", reader)
                    }
                }
                4 -> {
                    // No null check: display order is optional and stays null when the key is
                    // absent or null.
                    displayOrder = integerAdapter.fromJson(reader)
                }
                5 -> {
                    resultConf = booleanAdapter.fromJson(reader)
                    if (resultConf == null) {
                        throw unexpectedNull("resultConf", "result_conf", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Throws a JsonDataException naming both the Kotlin property and its JSON key when a
        // required key was never present; the reader has already consumed the closing brace by
        // then.
        return EventPayload(
            status = status ?: throw missingProperty("status", "status", reader),
            displayed = displayed ?: throw missingProperty("displayed", "displayed", reader),
            startTime = startTime ?: throw missingProperty("startTime", "start_time", reader),
            started = started ?: throw missingProperty("started", "started", reader),
            displayOrder = displayOrder,
            resultConf = resultConf ?: throw missingProperty("resultConf", "result_conf", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventPayload?) {
        if (value_ == null) {
            // Nulls are refused rather than written; callers that need them must use nullSafe() on
            // this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("displayed")
        booleanAdapter.toJson(writer, value_.displayed)
        writer.name("start_time")
        zonedDateTimeAdapter.toJson(writer, value_.startTime)
        writer.name("started")
        booleanAdapter.toJson(writer, value_.started)
        writer.name("disporder")
        integerAdapter.toJson(writer, value_.displayOrder)
        writer.name("result_conf")
        booleanAdapter.toJson(writer, value_.resultConf)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length: 21 characters for the prefix, 12 for EventPayload and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EventPayload").append(')')
    }
}
