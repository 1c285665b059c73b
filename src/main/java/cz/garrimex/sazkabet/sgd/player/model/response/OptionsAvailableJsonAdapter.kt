/*
 * Reads and writes OptionsAvailable as a one-field JSON object through Moshi's streaming API,
 * using a List<String> child adapter taken from the Moshi instance at construction.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class OptionsAvailableJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OptionsAvailable>() {
    private val options: JsonReader.Options = JsonReader.Options.of("winPlaceOverrideOptions")

    /**
     * Moshi resolves the parameterized List<String> type to a list adapter that reads each element
     * as a string.
     */
    private val winPlaceOverrideOptionsAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "winPlaceOverrideOptions")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): OptionsAvailable {
        var winPlaceOverrideOptions: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws at once; a repeated key keeps the last list read.
                0 -> winPlaceOverrideOptions = winPlaceOverrideOptionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("winPlaceOverrideOptions", "winPlaceOverrideOptions",
                        reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any other key is skipped together with its value, so extra fields sent
                    // alongside the list do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared the local is still null and missingProperty throws, so {} is
        // rejected while {"winPlaceOverrideOptions": []} yields an empty list.
        return OptionsAvailable(
                winPlaceOverrideOptions = winPlaceOverrideOptions ?: throw
                        Util.missingProperty("winPlaceOverrideOptions", "winPlaceOverrideOptions",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, optionsAvailable: OptionsAvailable?) {
        if (optionsAvailable == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("winPlaceOverrideOptions")
        winPlaceOverrideOptionsAdapter.toJson(writer, optionsAvailable.winPlaceOverrideOptions)
        writer.endObject()
    }

    /**
     * 38 equals 21 prefix characters, 16 for OptionsAvailable and the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OptionsAvailable").append(')')
    }
}
