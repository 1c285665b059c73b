/*
 * Reads and writes ValueResponse as a JSON object with the string fields channel and token.
 * fromJson fills locals as keys arrive, skips unknown keys, and builds the result once the object
 * closes. toJson writes channel first, then token.
 */
package cz.garrimex.sazkabet.sgd.brivinia.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "ACCIDENTAL_OVERRIDE",
    "CONFLICTING_OVERLOADS",
    "RedundantVisibilityModifier"
)
public class ValueResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValueResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channel", "token")

    /**
     * Requested once under the channel name but used for token as well, since both fields are
     * plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "channel")

    public override fun fromJson(reader: JsonReader): ValueResponse {
        var channel: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once. If a key appears twice, the later string is kept.
                0 -> channel = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channel", "channel", reader)
                1 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"channel":"x"} with no token passes the loop but fails here as a missing
        // token property.
        return ValueResponse(
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ValueResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        stringAdapter.toJson(writer, value_.channel)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("ValueResponse").append(')') }
}
