/*
 * Converts SignalRJwtRequest to and from a JSON object with the string keys id and sessionToken.
 * Reading copies each key into a local variable and builds the request only after both are set.
 * Writing always emits both keys in a fixed order.
 */
package cz.garrimex.sazkabet.signalr.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class SignalRJwtRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SignalRJwtRequest>() {
    /**
     * The order of names fixes the indices that selectName returns: id is 0 and sessionToken is 1.
     * Any other key gives -1.
     */
    private val options: Options = Options.of("id", "sessionToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "playerId")

    /**
     * A capacity of 39 is the exact result length: 21 characters of prefix, 17 of class name and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SignalRJwtRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SignalRJwtRequest {
        var playerId: String? = null
        var sessionToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here and names both the property and its JSON
                    // key.
                    playerId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("playerId",
                            "id", reader)
                }
                1 -> sessionToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "sessionToken", "sessionToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the next loop step would start inside
                    // the unknown entry.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object leaves its local null, so this throws rather than building
        // a partial request.
        return SignalRJwtRequest(
                playerId = playerId ?: throw missingProperty("playerId", "id", reader),
                sessionToken = sessionToken ?: throw missingProperty("sessionToken",
                        "sessionToken", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SignalRJwtRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.playerId)
        writer.name("sessionToken")
        stringAdapter.toJson(writer, value_.sessionToken)
        writer.endObject()
    }
}
