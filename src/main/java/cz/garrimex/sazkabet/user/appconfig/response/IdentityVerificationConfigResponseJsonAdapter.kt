/*
 * Converts IdentityVerificationConfigResponse to and from a JSON object holding the key
 * open_in_android. The value itself is handled by whatever adapter Moshi supplies for
 * OpenInTarget. This class only locates the key, rejects a null or absent value, and skips all
 * other keys.
 */
package cz.garrimex.sazkabet.user.appconfig.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import openin.OpenInType as OpenInTarget

public class IdentityVerificationConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IdentityVerificationConfigResponse>() {
    private val options: Options = Options.of("open_in_android")

    /**
     * This adapter is looked up from the Moshi instance, so the JSON form of the value depends on
     * what that instance has registered for OpenInTarget.
     */
    private val openInTargetAdapter: JsonAdapter<OpenInTarget> = moshi.adapter(OpenInTarget::class.java, emptySet(), "openIn")

    /**
     * A capacity of 56 is the exact length: 21 prefix characters, 34 for the class name and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("IdentityVerificationConfigResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): IdentityVerificationConfigResponse {
        var openIn: OpenInTarget? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here, naming the property openIn and the key
                    // open_in_android. A repeated key keeps the last value.
                    openIn = openInTargetAdapter.fromJson(reader) ?: throw unexpectedNull("openIn",
                            "open_in_android", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys such as a separate iOS entry are skipped whole, so extra config
                    // fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IdentityVerificationConfigResponse(
                openIn = openIn ?: throw missingProperty("openIn", "open_in_android", reader))
    }

    /**
     * A null response throws before anything is written, so no partial object is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: IdentityVerificationConfigResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("open_in_android")
        openInTargetAdapter.toJson(writer, value_.openIn)
        writer.endObject()
    }
}
