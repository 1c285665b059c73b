/*
 * Converts SignalRJwtResponse to and from a JSON object whose only required key is token, read as
 * a string. Reading skips every other key, and the response is built once the object closes.
 * Writing emits just the token key.
 */
package cz.garrimex.sazkabet.signalr.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class SignalRJwtResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SignalRJwtResponse>() {
    /**
     * With a single name, selectName gives 0 for token and -1 for any other key.
     */
    private val options: Options = Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "jwtToken")

    /**
     * A capacity of 40 is the exact length: a 21-character prefix, an 18-character class name and
     * a closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SignalRJwtResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SignalRJwtResponse {
        var jwtToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the key repeats, the last value read wins. A JSON null is rejected here
                    // and is not treated as absent.
                    jwtToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("jwtToken",
                            "token", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave its value as the next token, so both are
                    // skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without token, such as {}, throws a missing-property error here.
        return SignalRJwtResponse(
                jwtToken = jwtToken ?: throw missingProperty("jwtToken", "token", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SignalRJwtResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.jwtToken)
        writer.endObject()
    }
}
