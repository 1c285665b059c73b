/*
 * Converts ValueResponse to and from a JSON object with channel and token strings. Because both
 * members have the same type, one shared String adapter decodes and encodes both of them. Reading
 * gathers the two strings in any order and builds the object once the closing brace is reached.
 */
package cz.garrimex.sazkabet.mivorio.brivinia.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ValueResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValueResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channel", "token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "channel")

    override fun fromJson(reader: JsonReader): ValueResponse {
        reader.beginObject()
        var channel: String? = null
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    channel =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel", reader)
                // Index 1 is token; an explicit null token fails here, while an absent one fails
                // only after endObject.
                1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For the input {"channel":"a"}, the loop ends with token still null, so construction
        // throws a missing-property error for token.
        return ValueResponse(
            channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ValueResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always has channel before token, whatever order the input had.
        writer.beginObject()
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ValueResponse").append(')')
    }
}
