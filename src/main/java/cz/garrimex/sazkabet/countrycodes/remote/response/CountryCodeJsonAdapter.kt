/*
 * Converts a CountryCode to and from a JSON object with the keys code and name, using one shared
 * String adapter for both fields. Reading fills two nullable locals while it scans the keys in any
 * order. It builds the object only after the closing brace, so a missing or null field fails with
 * a Moshi error instead of producing a partial object.
 */
package cz.garrimex.sazkabet.countrycodes.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CountryCodeJsonAdapter(moshi: Moshi) : JsonAdapter<CountryCode>() {
    /**
     * Key order here fixes the indices selectName returns: 0 for code, 1 for name, and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    override fun toString(): String {
        // 33 is the exact length of the label: 21 characters of prefix, 11 of class name and 1
        // closing parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("CountryCode")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CountryCode {
        var code_: String? = null
        var name_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, while an explicit JSON null throws
                // rather than leaving the field unset.
                0 -> code_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
                1 -> name_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields in the object are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CountryCode(
            code = code_ ?: throw missingProperty("code", "code", reader),
            name = name_ ?: throw missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CountryCode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
