/*
 * Reads and writes a SearchEventType as a JSON object of three string fields, sharing one string
 * adapter for all of them. fromJson accepts the keys in any order and drops unknown ones. It
 * requires each of id, displayOrder and name to be present and non-null. toJson writes them back
 * as id, displayOrder, name.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchEventTypeJsonAdapter(moshi: Moshi) : JsonAdapter<SearchEventType>() {
    /**
     * selectName returns 0, 1 or 2 according to position in this list, matching the branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "displayOrder", "name")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): SearchEventType {
        var id: String? = null
        var displayOrder: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                // Given the input {"id":"1","name":"x"}, the loop ends with displayOrder still
                // null, and the constructor call below throws a missing-property error for it.
                1 -> displayOrder = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
                2 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchEventType(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder",
                "displayOrder", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchEventType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("displayOrder")
        stringAdapter.toJson(writer, value.displayOrder)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity passed to buildString only sizes the builder, and the returned text is
        // always GeneratedJsonAdapter(SearchEventType).
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("SearchEventType")
            append(')')
        }
    }
}
