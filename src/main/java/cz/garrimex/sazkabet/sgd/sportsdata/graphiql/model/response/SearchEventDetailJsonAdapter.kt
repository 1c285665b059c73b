/*
 * Converts a JSON object into a SearchEventDetail and back. fromJson reads id and name as strings
 * and displayOrder as an Int. It passes the nested category and type objects to their own
 * adapters, and each of those reads its whole nested object before the loop moves on. All five
 * fields are required and non-null, and the object is built only after the closing brace. toJson
 * writes the keys in the same order and delegates the nested values in the same way.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SearchEventDetailJsonAdapter(moshi: Moshi) : JsonAdapter<SearchEventDetail>() {

    /**
     * selectName returns each name's position in this list, so the order must match branches 0 to
     * 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "category",
            "displayOrder",
            "name",
            "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The nested adapters are looked up from moshi once, at construction, so building this adapter
     * needs moshi to supply adapters for SearchEventCategory and SearchEventType.
     */
    private val searchEventCategoryAdapter: JsonAdapter<SearchEventCategory> = moshi.adapter(SearchEventCategory::class.java, emptySet(), "category")
    /**
     * Here displayOrder is read as an Int, unlike the String displayOrder in the category and type
     * objects, so a value such as 2 is accepted while 2.5 or a non-numeric string makes the read
     * throw.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "displayOrder")
    private val searchEventTypeAdapter: JsonAdapter<SearchEventType> = moshi.adapter(SearchEventType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): SearchEventDetail {
        var id: String? = null
        var category: SearchEventCategory? = null
        var displayOrder: Int? = null
        var name: String? = null
        var type: SearchEventType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                // An error inside the nested category object propagates out of this call and fails
                // the whole SearchEventDetail read.
                1 -> category = searchEventCategoryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("category", "category", reader)
                2 -> displayOrder = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
                3 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> type = searchEventTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis check turns a key that never appeared into a missingProperty error naming
        // that field, so the constructor never receives a null.
        return SearchEventDetail(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                category = category ?: throw Util.missingProperty("category", "category", reader),
                displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchEventDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("category")
        searchEventCategoryAdapter.toJson(writer, value.category)
        writer.name("displayOrder")
        intAdapter.toJson(writer, value.displayOrder)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        searchEventTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 17 for
        // "SearchEventDetail" and 1 for the closing parenthesis.
        return buildString(39) { append("GeneratedJsonAdapter(").append("SearchEventDetail").append(')') }
    }
}
