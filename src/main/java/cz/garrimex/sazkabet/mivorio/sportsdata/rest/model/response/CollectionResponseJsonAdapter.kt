/*
 * Reads and writes CollectionResponse JSON through Moshi delegate adapters created once in the
 * constructor. fromJson consumes one object and sends each recognised key, by its index in
 * options, to the matching adapter, storing the result in a local. It then checks that the three
 * required properties were seen before it constructs the response. toJson emits all four keys in a
 * fixed order.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import app.betting3.CollectionId

class CollectionResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CollectionResponse>() {
    /**
     * Order matters: indexes 0 to 3 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name",
            "marketIds",
            "displayOrder")

    private val idAdapter: JsonAdapter<CollectionId> = moshi.adapter<CollectionId>(CollectionId::class.java,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * Types.newParameterizedType keeps the String element type, so Moshi picks an adapter for
     * List<String> rather than a raw list.
     */
    private val marketIdsAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "marketIds")

    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts JSON null, instead of the
     * primitive int one.
     */
    private val displayOrderAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "displayOrder")

    override fun fromJson(reader: JsonReader): CollectionResponse {
        var id: CollectionId? = null
        var name: String? = null
        var marketIds: List<String>? = null
        var displayOrder: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                // An empty array is accepted as an empty list; only a JSON null fails here.
                2 -> marketIds = marketIdsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("marketIds", "marketIds", reader)
                // For example, a body lacking displayOrder still parses, with displayOrder left
                // null.
                3 -> displayOrder = displayOrderAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If id never appeared, as in {"name":"x","marketIds":[]}, missingProperty throws before
        // name or marketIds are checked.
        return CollectionResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                marketIds = marketIds ?: throw Util.missingProperty("marketIds", "marketIds", reader),
                displayOrder = displayOrder
        )
    }

    override fun toJson(writer: JsonWriter, value_: CollectionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("marketIds")
        marketIdsAdapter.toJson(writer, value_.marketIds)
        writer.name("displayOrder")
        displayOrderAdapter.toJson(writer, value_.displayOrder)
        writer.endObject()
    }

    /**
     * Capacity 40 is 21 prefix characters, plus 18 for CollectionResponse, plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CollectionResponse").append(')')
    }
}
