/*
 * Converts a JSON object into a SearchEventCategory and back, with four string fields: id, code,
 * displayOrder and name. fromJson walks the object key by key and matches each name against the
 * options table by its position. It builds the object only after the closing brace, so each field
 * must appear with a non-null value. toJson writes the same four keys in a fixed order through one
 * shared String adapter and throws on a null value.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SearchEventCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<SearchEventCategory>() {

    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code",
            "displayOrder",
            "name")

    /**
     * One String adapter is fetched from moshi once, at construction, and reused for all four
     * fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): SearchEventCategory {
        var id: String? = null
        var code: String? = null
        var displayOrder: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while a key that never appears is caught
                // later by missingProperty; if a key repeats, the later value overwrites the
                // earlier one.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> displayOrder = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
                3 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key, so
                    // unrecognised fields are ignored instead of failing the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis check turns a key that never appeared into a missingProperty error that names
        // the field, before the constructor is reached.
        return SearchEventCategory(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader),
                displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchEventCategory?) {
        if (value == null) {
            // The message points callers to nullSafe(), which wraps this adapter so that a null is
            // written as JSON null instead of throwing.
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
        // Capacity 41 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 19 for "SearchEventCategory" and 1 for the closing parenthesis.
        return buildString(41) { append("GeneratedJsonAdapter(").append("SearchEventCategory").append(')') }
    }
}
