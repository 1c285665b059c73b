/*
 * Reads and writes a category JSON object of four string fields (id, code, displayOrder and name)
 * as a SearchEventCategory. fromJson walks the object's keys once, matches each against the
 * options table and decodes the value with one shared string adapter. Only after the object is
 * closed does it check that all four fields were seen. toJson writes the same four keys back in a
 * fixed order.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchEventCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<SearchEventCategory>() {
    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * in fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "displayOrder", "name")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): SearchEventCategory {
        var id: String? = null
        var code: String? = null
        var displayOrder: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key throws at once, while a repeated key simply
                // overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> displayOrder = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
                3 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name is
                    // skipped here before its value, whatever the value's shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are found only here, after endObject, so the whole object has been consumed
        // before the error is thrown.
        return SearchEventCategory(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder",
                "displayOrder", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchEventCategory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("displayOrder")
        stringAdapter.toJson(writer, value.displayOrder)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("SearchEventCategory")
            append(')')
        }
    }
}
