/*
 * Converts an EventPayload to and from a websocket JSON object whose keys are status, displayed,
 * start_time, started, disporder and result_conf. fromJson reads each known key into a nullable
 * local, skips unknown keys, and builds the payload only after the whole object is read, so a
 * missing key is reported at the object's end. toJson writes the same keys in the same order. The
 * three boolean fields share one adapter built with the YesNoBoolean qualifier, and status and
 * start time use the WebSockStatus and WebSockZonedDateTime qualifiers, so JSON is decoded the way
 * those qualified adapters define.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.websock.data.payloads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.sazkabet.sgd.moshiadapters.WebSockStatus
import cz.garrimex.sazkabet.sgd.moshiadapters.WebSockZonedDateTime
import cz.garrimex.sazkabet.sgd.moshiadapters.YesNoBoolean
import app.betting3.ActivityStatus as OutcomeStatus
import java.time.ZonedDateTime

/**
 * [JsonAdapter] for [EventPayload].
 */
class EventPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<EventPayload>() {
    /**
     * [JsonReader.Options] for all properties of [EventPayload].
     */
    private val options = JsonReader.Options.of(
        "status",
        "displayed",
        "start_time",
        "started",
        "disporder",
        "result_conf"
    )

    /**
     * [JsonAdapter] for [EventPayload.status].
     */
    private val statusAdapter = moshi.adapter<OutcomeStatus>(
        OutcomeStatus::class.java,
        setOf(WebSockStatus()),
        "status"
    )

    /**
     * [JsonAdapter] for [EventPayload.displayed], [EventPayload.started] and [EventPayload.resultConf].
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        setOf(YesNoBoolean()),
        "displayed"
    )

    /**
     * [JsonAdapter] for [EventPayload.startTime].
     */
    private val startTimeAdapter = moshi.adapter<ZonedDateTime>(
        ZonedDateTime::class.java,
        setOf(WebSockZonedDateTime()),
        "startTime"
    )

    /**
     * [JsonAdapter] for [EventPayload.displayOrder].
     */
    private val displayOrderAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "displayOrder"
    )

    /**
     * Every local starts as null so that an absent key can be told apart from a present one. If a
     * key appears twice, the later value overwrites the earlier.
     */
    override fun fromJson(reader: JsonReader): EventPayload {
        var status: OutcomeStatus? = null
        var displayed: Boolean? = null
        var startTime: ZonedDateTime? = null
        var started: Boolean? = null
        var displayOrder: Int? = null
        var resultConf: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the key in options, or -1 for any other key. The
            // branch numbers 0 to 5 must follow the order passed to Options.of; for example,
            // "started" is index 3. Reordering only one of the two lists would store values in the
            // wrong fields.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails at once with
                    // unexpectedNull, before the rest of the object is read.
                    status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }

                1 -> {
                    displayed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayed", "displayed", reader)
                }

                2 -> {
                    startTime = startTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startTime", "start_time", reader)
                }

                3 -> {
                    started = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("started", "started", reader)
                }

                // disporder is the only optional field. A null or absent value leaves displayOrder
                // null and raises no error.
                4 -> displayOrder = displayOrderAdapter.fromJson(reader)
                5 -> {
                    resultConf = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("resultConf", "result_conf", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume a name it fails to match, so skipName must come
                    // before skipValue to drop the whole pair.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This is where absence is checked: each required local that is still null throws
        // missingProperty, which reports both the Kotlin and the JSON name.
        return EventPayload(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            displayed = displayed ?: throw Util.missingProperty("displayed", "displayed", reader),
            startTime = startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
            started = started ?: throw Util.missingProperty("started", "started", reader),
            displayOrder = displayOrder,
            resultConf = resultConf ?: throw Util.missingProperty("resultConf", "result_conf", reader)
        )
    }

    /**
     * Keys are written under the same JSON names that fromJson matches, so the output can be read
     * back by this adapter.
     */
    override fun toJson(writer: JsonWriter, value: EventPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)

        writer.name("displayed")
        booleanAdapter.toJson(writer, value.displayed)

        writer.name("start_time")
        startTimeAdapter.toJson(writer, value.startTime)

        writer.name("started")
        booleanAdapter.toJson(writer, value.started)

        writer.name("disporder")
        displayOrderAdapter.toJson(writer, value.displayOrder)

        writer.name("result_conf")
        booleanAdapter.toJson(writer, value.resultConf)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EventPayload)"
    }
}
