/*
 * Reads and writes PlayerResponse as a JSON object holding one timestamp. The ZonedDateTime
 * adapter comes from the Moshi instance passed in, so the timestamp's text format depends on
 * whichever adapter that instance has for the type. fromJson stores the value in a local, skips
 * unknown keys, and throws if timestamp is null or absent.
 */
package cz.garrimex.sazkabet.sgd.brivinia.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

@Suppress(
    "DEPRECATION",
    "ACCIDENTAL_OVERRIDE",
    "CONFLICTING_OVERLOADS",
    "RedundantVisibilityModifier"
)
public class PlayerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayerResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp")

    /**
     * The Moshi instance must supply a ZonedDateTime adapter. The lookup happens once, here at
     * construction.
     */
    private val timestampAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "timestamp")

    public override fun fromJson(reader: JsonReader): PlayerResponse {
        var timestamp: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timestamp = timestampAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlayerResponse(
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PlayerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output is always a one-key object such as {"timestamp": ...}, with the value text
        // produced by the timestamp adapter.
        writer.beginObject()
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("PlayerResponse").append(')') }
}
