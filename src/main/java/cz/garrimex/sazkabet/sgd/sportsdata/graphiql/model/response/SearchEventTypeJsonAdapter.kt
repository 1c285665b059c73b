/*
 * Converts a JSON object into a SearchEventType and back, reading id, displayOrder and name as
 * strings through one shared String adapter. Keys are matched by their position in the options
 * table, and unknown keys are skipped. The object is built only after the closing brace, so each
 * field must appear with a non-null value. toJson writes the three keys in a fixed order and
 * throws on a null value.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SearchEventTypeJsonAdapter(moshi: Moshi) : JsonAdapter<SearchEventType>() {

    /**
     * selectName returns each name's index in this list, and that index picks branch 0, 1 or 2 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "displayOrder", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): SearchEventType {
        var id: String? = null
        var displayOrder: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                // displayOrder is kept as a String here, unlike the Int in SearchEventDetail, so
                // it gets no integer check.
                1 -> displayOrder = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
                2 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared reaches this point as null and raises a missingProperty error
        // naming the field.
        return SearchEventType(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder", reader),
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
        // Capacity 37 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 15 for
        // "SearchEventType" and 1 for the closing parenthesis.
        return buildString(37) { append("GeneratedJsonAdapter(").append("SearchEventType").append(')') }
    }
}
