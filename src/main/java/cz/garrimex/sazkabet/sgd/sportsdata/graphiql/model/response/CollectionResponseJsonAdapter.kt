/*
 * Converts CollectionResponse values to and from JSON objects with the keys id, name, marketIds
 * and displayOrder. Moshi supplies one adapter per field type when the adapter is built, and those
 * adapters are reused on every call. fromJson walks the object's keys and stores each value in a
 * local nullable variable. It builds the result only after the object is closed, so id, name and
 * marketIds must all have been seen by then. toJson writes the same four keys in a fixed order.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import app.betting3.CollectionId
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CollectionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CollectionResponse>() {
    /**
     * selectName returns the position of the matched key in this list, so the when branches in
     * fromJson depend on this order: 0 is id, 1 is name, 2 is marketIds and 3 is displayOrder.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "marketIds",
            "displayOrder")

    private val idAdapter: JsonAdapter<CollectionId> =
            moshi.adapter(CollectionId::class.java, emptySet(), "id")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val marketIdsAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "marketIds")

    /**
     * The boxed Integer type is used so that a JSON null for displayOrder reads as Kotlin null
     * instead of failing, since Moshi's built-in Integer adapter accepts null.
     */
    private val displayOrderAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "displayOrder")

    override fun fromJson(reader: JsonReader): CollectionResponse {
        var id: CollectionId? = null
        var name: String? = null
        var marketIds: List<String>? = null
        var displayOrder: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key that is present but set to null fails here at once, and the error
                // names the reader's current path.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> marketIds = marketIdsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("marketIds", "marketIds", reader)
                // No null check is made here, so "displayOrder": null and a missing displayOrder
                // key both produce null.
                3 -> displayOrder = displayOrderAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unrecognised key such as "extra": {"a": 1} is consumed with its whole
                    // value, so the loop stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its variable null, so the object {"id": ...,
        // "name": "x"} throws a missing-property error for marketIds; with duplicate keys, the
        // last value read wins.
        return CollectionResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            marketIds = marketIds ?: throw Util.missingProperty("marketIds", "marketIds", reader),
            displayOrder = displayOrder
        )
    }

    override fun toJson(writer: JsonWriter, value: CollectionResponse?) {
        // This adapter does not accept null; callers that need null values wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("marketIds")
        marketIdsAdapter.toJson(writer, value.marketIds)
        // displayOrder is always named, and when it is null the writer's serializeNulls setting
        // decides whether the key appears at all.
        writer.name("displayOrder")
        displayOrderAdapter.toJson(writer, value.displayOrder)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CollectionResponse)"
}
