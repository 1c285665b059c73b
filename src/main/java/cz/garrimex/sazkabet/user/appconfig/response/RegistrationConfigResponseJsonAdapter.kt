/*
 * Reads and writes RegistrationConfigResponse as a JSON object whose one key, "open_in", maps to
 * the Kotlin property openIn. fromJson loops over the object's names, decodes the matching value
 * through an OpenInType adapter looked up on the given Moshi, and skips unknown keys. It
 * constructs the response once the object is closed. toJson emits the key again.
 */
package cz.garrimex.sazkabet.user.appconfig.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import openin.OpenInType

internal class RegistrationConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationConfigResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("open_in")

    /**
     * Whatever adapter the Moshi instance holds for OpenInType decides how strings become values
     * here.
     */
    private val openInAdapter: JsonAdapter<OpenInType> = moshi.adapter(OpenInType::class.java, emptySet(), "openIn")

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationConfigResponse)"

    override fun fromJson(reader: JsonReader): RegistrationConfigResponse {
        var openIn: OpenInType? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull, naming both the property and the JSON
                // key; a repeated key keeps its last value.
                0 -> openIn = openInAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "openIn",
                        "open_in",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return RegistrationConfigResponse(
            openIn = openIn ?: throw Util.missingProperty("openIn", "open_in", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RegistrationConfigResponse?) {
        // Serialising null is refused; the response itself can never be written as JSON null by
        // this adapter.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("open_in")
        openInAdapter.toJson(writer, value.openIn)
        writer.endObject()
    }
}
