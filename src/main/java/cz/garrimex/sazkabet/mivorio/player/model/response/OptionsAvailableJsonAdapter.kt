/*
 * Converts OptionsAvailable to and from a JSON object holding one key, winPlaceOverrideOptions.
 * Its list is decoded by a String-list adapter obtained from Moshi. fromJson ignores every other
 * key and fails if the list key is absent or null. toJson writes only that key.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.io.IOException
import kotlin.jvm.Throws

class OptionsAvailableJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OptionsAvailable>() {
    /**
     * Index 0 is the only possible match; every other name gives -1 and is skipped.
     */
    private val optionsSelector: JsonReader.Options = JsonReader.Options.of("winPlaceOverrideOptions")

    private val winPlaceOverrideOptionsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "winPlaceOverrideOptions",
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): OptionsAvailable {
        // An empty JSON array is accepted and gives an empty list; only null or an absent key
        // makes the read fail.
        var winPlaceOverrideOptions: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(optionsSelector)) {
                0 ->
                    winPlaceOverrideOptions =
                        winPlaceOverrideOptionsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "winPlaceOverrideOptions",
                                "winPlaceOverrideOptions",
                                reader,
                            )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OptionsAvailable(
            winPlaceOverrideOptions =
                winPlaceOverrideOptions
                    ?: throw Util.missingProperty(
                        "winPlaceOverrideOptions",
                        "winPlaceOverrideOptions",
                        reader,
                    ),
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: OptionsAvailable?,
    ) {
        // Throws instead of writing a JSON null; callers who want null output wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("winPlaceOverrideOptions")
        winPlaceOverrideOptionsAdapter.toJson(writer, value_.winPlaceOverrideOptions)
        writer.endObject()
    }

    /**
     * 38 = 21 prefix characters + 16 for the class name + 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("OptionsAvailable").append(')')
        }
}
