/*
 * Converts ClockResponse to and from JSON with Moshi. The constructor fetches one delegate adapter
 * per property from the given Moshi instance. fromJson walks the object, matches each name against
 * options and keeps the values in local nullable variables. It builds the data class only after
 * the whole object is read, so keys may arrive in any order.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.time.ZonedDateTime

import app.betting3.ClockState

class ClockResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ClockResponse>() {
    /**
     * Each name's position here is the index selectName returns, so the numbers in fromJson's when
     * branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offset",
            "lastUpdate",
            "state")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "offset")

    /**
     * The Moshi instance passed in must be able to supply a ZonedDateTime adapter, or building
     * this adapter fails.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "lastUpdate")

    private val stateAdapter: JsonAdapter<ClockState?> = moshi.adapter<ClockState?>(
            ClockState::class.java, emptySet(), "state")

    override fun fromJson(reader: JsonReader): ClockResponse {
        var offset: Long? = null
        var lastUpdate: ZonedDateTime? = null
        var state: ClockState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value; unknown keys give -1 and are
            // skipped along with their values.
            when (reader.selectName(options)) {
                // An explicit null for offset fails right away with unexpectedNull, whereas an
                // absent key is caught after the loop with missingProperty.
                0 -> offset = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset",
                        "offset", reader)
                1 -> lastUpdate = zonedDateTimeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("lastUpdate", "lastUpdate", reader)
                // state is nullable, so a JSON null and a missing key both leave it null.
                2 -> state = stateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClockResponse(
                offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
                lastUpdate = lastUpdate ?: throw Util.missingProperty("lastUpdate", "lastUpdate",
                        reader),
                state = state
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClockResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offset")
        longAdapter.toJson(writer, value_.offset)
        writer.name("lastUpdate")
        zonedDateTimeAdapter.toJson(writer, value_.lastUpdate)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length: 21 characters for the prefix with its parenthesis, 13 for
     * ClockResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ClockResponse").append(')')
    }
}
