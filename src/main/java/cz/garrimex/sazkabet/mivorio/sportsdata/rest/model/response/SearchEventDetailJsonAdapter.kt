/*
 * Converts a search event detail JSON object to SearchEventDetail and back, passing nested values
 * to adapters taken from the Moshi instance. It uses a string adapter for id and name, an Int
 * adapter for displayOrder, and the category and type adapters for the two nested objects.
 * fromJson reads keys in any order and stores each decoded value in a nullable local. It builds
 * the result after the object closes, so a required key that never appears fails only then. toJson
 * writes the five keys in the order of the options list.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchEventDetailJsonAdapter(moshi: Moshi) : JsonAdapter<SearchEventDetail>() {
    /**
     * The index order here fixes branch numbers 0 to 4 in fromJson, so inserting a name means
     * renumbering every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "category", "displayOrder", "name", "type")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val categoryAdapter: JsonAdapter<SearchEventCategory> =
            moshi.adapter(SearchEventCategory::class.java, emptySet(), "category")

    /**
     * displayOrder is numeric in this object, so it needs its own Int adapter, while the nested
     * category and type objects keep their displayOrder as strings.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "displayOrder")

    private val typeAdapter: JsonAdapter<SearchEventType> =
            moshi.adapter(SearchEventType::class.java, emptySet(), "type")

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
                // Decoding a category calls into its adapter, which consumes the entire nested
                // object, including its own unknown keys, before control returns to this loop.
                1 -> category = categoryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("category", "category", reader)
                2 -> displayOrder = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
                3 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> type = typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown keys, such as fields this model does not declare, are dropped
                    // together with their values so parsing can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with id, category, displayOrder and name but no type is read to
        // the end and then throws a missing-property error for type.
        return SearchEventDetail(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder",
                "displayOrder", reader),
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
        categoryAdapter.toJson(writer, value.category)
        writer.name("displayOrder")
        intAdapter.toJson(writer, value.displayOrder)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("SearchEventDetail")
            append(')')
        }
    }
}
