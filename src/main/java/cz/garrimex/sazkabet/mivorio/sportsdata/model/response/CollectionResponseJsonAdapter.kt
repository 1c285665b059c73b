/*
 * Reads and writes CollectionResponse as a JSON object with keys id, name, marketIds and
 * displayOrder. Each field is decoded by an adapter the constructor fetches once from the Moshi
 * instance. fromJson accepts keys in any order and skips unknown ones. It requires id, name and
 * marketIds to be present and non-null. displayOrder may be null or missing. toJson writes all
 * four keys in declaration order.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.betting3.CollectionId

/**
 * JSON adapter for [CollectionResponse].
 */
class CollectionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CollectionResponse>() {
    /**
     * The index order must match the when branches in fromJson, from 0 for id to 3 for
     * displayOrder.
     */
    private val options = JsonReader.Options.of("id", "name", "marketIds", "displayOrder")
    private val idAdapter = moshi.adapter<CollectionId>(CollectionId::class.java, emptySet(), "id")
    private val nameAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    /**
     * The parameterized List<String> type makes Moshi return a list adapter whose elements are
     * read as strings.
     */
    private val marketIdsAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "marketIds"
    )
    /**
     * javaObjectType gives the boxed Integer class, matching the nullable Int field rather than
     * the primitive int type.
     */
    private val displayOrderAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "displayOrder")

    override fun fromJson(reader: JsonReader): CollectionResponse {
        var id: CollectionId? = null
        var name: String? = null
        var marketIds: List<String>? = null
        var displayOrder: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                // A JSON null list is rejected, while an empty array [] is accepted and gives an
                // empty marketIds list.
                2 -> marketIds = marketIdsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("marketIds", "marketIds", reader)
                // There is no null check here, so displayOrder stays null when the key is null or
                // absent.
                3 -> displayOrder = displayOrderAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key and its value are skipped together so the next selectName
                    // sees a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked left to right. For example, {"name":"x","marketIds":[]}
        // fails on id even though the other two are present.
        return CollectionResponse(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            marketIds ?: throw Util.missingProperty("marketIds", "marketIds", reader),
            displayOrder
        )
    }

    override fun toJson(writer: JsonWriter, value: CollectionResponse?) {
        // Null is rejected instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("marketIds")
        marketIdsAdapter.toJson(writer, value.marketIds)
        writer.name("displayOrder")
        displayOrderAdapter.toJson(writer, value.displayOrder)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CollectionResponse)"
}
