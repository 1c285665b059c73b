/*
 * Converts MeasurementOptions to and from a JSON object with three boolean keys whose JSON names
 * match the property names. One Boolean adapter reads and writes all three. fromJson takes the
 * keys in any order, skips unknown keys, and fails on a null or missing flag, so no flag ever
 * defaults to false. toJson writes all three in declaration order.
 */
package cz.garrimex.sazkabet.remoteconfig.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MeasurementOptionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MeasurementOptions>() {
    /**
     * Order sets the selectName indices: navigationEvents is 0, screenviews is 1 and
     * ticketInteractions is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("navigationEvents",
            "screenviews", "ticketInteractions")

    /**
     * The "navigationEvents" argument is only the name passed to the lookup; the same adapter is
     * reused for the other two flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "navigationEvents")

    /**
     * The capacity 40 is 21 + 18 + 1, the exact length of the returned text.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MeasurementOptions").append(')')
    }

    override fun fromJson(reader: JsonReader): MeasurementOptions {
        // Nullable holders tell "not yet seen" apart from a false value, which a plain Boolean
        // could not do.
        var navigationEvents: Boolean? = null
        var screenviews: Boolean? = null
        var ticketInteractions: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for any flag throws immediately instead of being read as false.
                0 -> navigationEvents = booleanAdapter.fromJson(reader) ?: return throw
                        Util.unexpectedNull("navigationEvents", "navigationEvents", reader)
                1 -> screenviews = booleanAdapter.fromJson(reader) ?: return throw
                        Util.unexpectedNull("screenviews", "screenviews", reader)
                2 -> ticketInteractions = booleanAdapter.fromJson(reader) ?: return throw
                        Util.unexpectedNull("ticketInteractions", "ticketInteractions", reader)

                else -> {
                    // Extra keys such as "debug": true are ignored, so adding keys to the JSON
                    // does not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each flag is checked in turn. {"screenviews":true,"ticketInteractions":false} throws for
        // navigationEvents, the first one missing.
        return MeasurementOptions(
                navigationEvents = (navigationEvents ?: throw
                        Util.missingProperty("navigationEvents", "navigationEvents", reader)),
                screenviews = (screenviews ?: throw Util.missingProperty("screenviews",
                        "screenviews", reader)),
                ticketInteractions = (ticketInteractions ?: throw
                        Util.missingProperty("ticketInteractions", "ticketInteractions", reader))
        )
    }

    /**
     * Rejects null because this adapter has no representation for it.
     */
    override fun toJson(writer: JsonWriter, value_: MeasurementOptions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("navigationEvents")
        booleanAdapter.toJson(writer, value_.navigationEvents)
        writer.name("screenviews")
        booleanAdapter.toJson(writer, value_.screenviews)
        writer.name("ticketInteractions")
        booleanAdapter.toJson(writer, value_.ticketInteractions)
        writer.endObject()
    }
}
