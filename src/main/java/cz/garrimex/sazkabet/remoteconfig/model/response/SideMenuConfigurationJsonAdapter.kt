/*
 * Reads and writes SideMenuConfiguration as a JSON object whose single "items" array is handed to
 * the adapter Moshi supplies for List<SideMenuItem>. Other keys are skipped. A null or absent
 * "items" value throws, while an empty array gives an empty menu list. toJson writes back only
 * "items".
 */
package cz.garrimex.sazkabet.remoteconfig.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SideMenuConfigurationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SideMenuConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listAdapter: JsonAdapter<List<SideMenuItem>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            SideMenuItem::class.java), emptySet(), "items")

    /**
     * The capacity 43 is 21 + 21 + 1, the exact length of
     * "GeneratedJsonAdapter(SideMenuConfiguration)".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SideMenuConfiguration").append(')')
    }

    override fun fromJson(reader: JsonReader): SideMenuConfiguration {
        // Stays null until "items" is read; a repeated key keeps the last array.
        var items: List<SideMenuItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An error inside any element, such as a null type, surfaces through this call and
                // aborts the whole configuration.
                0 -> items = listAdapter.fromJson(reader) ?: return throw
                        Util.unexpectedNull("items", "items", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An input with no "items" key throws here, after the reader has consumed the closing
        // brace.
        return SideMenuConfiguration(
            items = (items ?: throw Util.missingProperty("items", "items", reader))
        )
    }

    /**
     * Writes the list through the same list adapter used for reading, so element format matches in
     * both directions.
     */
    override fun toJson(writer: JsonWriter, value_: SideMenuConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
