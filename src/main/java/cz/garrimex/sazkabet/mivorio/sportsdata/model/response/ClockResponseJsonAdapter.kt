/*
 * Converts ClockResponse to and from a JSON object with keys offset, lastUpdate and state. Each
 * key uses its own adapter, fetched once from the Moshi instance. fromJson reads keys in any order
 * and skips unknown ones. It requires offset and lastUpdate but lets state be null or absent.
 * toJson writes the three keys in a fixed order.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.betting3.ClockState
import java.time.ZonedDateTime

/**
 * JSON adapter for [ClockResponse].
 */
class ClockResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClockResponse>() {
    /**
     * The index order must match the when branches in fromJson: 0 offset, 1 lastUpdate, 2 state.
     */
    private val options = JsonReader.Options.of("offset", "lastUpdate", "state")
    private val offsetAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "offset")
    /**
     * Moshi has no built-in adapter for java.time types, so the Moshi instance passed in must have
     * one registered for ZonedDateTime or this lookup fails at construction.
     */
    private val lastUpdateAdapter = moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "lastUpdate")
    private val stateAdapter = moshi.adapter<ClockState>(ClockState::class.java, emptySet(), "state")

    override fun fromJson(reader: JsonReader): ClockResponse {
        var offset: Long? = null
        var lastUpdate: ZonedDateTime? = null
        var state: ClockState? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> offset = offsetAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("offset", "offset", reader)
                1 -> lastUpdate = lastUpdateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastUpdate", "lastUpdate", reader)
                // state is not null-checked, so JSON null or a missing key gives a null state.
                2 -> state = stateAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key and its value are both skipped to keep the reader on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"offset":5,"lastUpdate":...} with no state key yields ClockResponse(5,
        // that time, null), while omitting offset throws missingProperty.
        return ClockResponse(
            offset ?: throw Util.missingProperty("offset", "offset", reader),
            lastUpdate ?: throw Util.missingProperty("lastUpdate", "lastUpdate", reader),
            state
        )
    }

    override fun toJson(writer: JsonWriter, value: ClockResponse?) {
        // Null is rejected instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("offset")
        offsetAdapter.toJson(writer, value.offset)
        writer.name("lastUpdate")
        lastUpdateAdapter.toJson(writer, value.lastUpdate)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClockResponse)"
}
