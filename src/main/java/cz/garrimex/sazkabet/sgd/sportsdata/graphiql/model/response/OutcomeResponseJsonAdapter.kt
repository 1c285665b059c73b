/*
 * Converts OutcomeResponse values to and from JSON objects through Moshi's streaming reader and
 * writer. The constructor asks the given Moshi for one delegate adapter per kind of value. Every
 * call reuses them, and the string and boolean delegates are shared across several properties.
 * Reading fills a local nullable slot per property and builds the result only after the object
 * closes; writing emits every property in a fixed order.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.betting3.ActivityStatus as OutcomeStatus
import app.betting3.MarketType as OutcomeType

class OutcomeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OutcomeResponse>() {
    /**
     * Positions in this list are the indexes selectName returns in fromJson, so 0 is id and 9 is
     * prices; reordering names without renumbering the when branches would route values into the
     * wrong properties. The key subType fills the property subTypeString.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "type", "subType", "displayOrder", "marketId", "active", "status",
            "displayed", "prices")

    
    /**
     * Serves id, name and marketId alike, since all three are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    
    /**
     * Nullable because fromJson stores whatever this returns for type without a null check.
     */
    private val typeAdapter: JsonAdapter<OutcomeType?> = moshi.adapter<OutcomeType?>(OutcomeType::class.java,
            emptySet(), "type")

    
    private val subTypeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "subTypeString")

    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "displayOrder")

    
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "active")

    
    private val statusAdapter: JsonAdapter<OutcomeStatus> =
            moshi.adapter<OutcomeStatus>(OutcomeStatus::class.java, emptySet(), "status")

    
    /**
     * The parameterized List type makes Moshi supply a list adapter whose elements are
     * PriceResponse.
     */
    private val pricesAdapter: JsonAdapter<List<PriceResponse>> =
            moshi.adapter<List<PriceResponse>>(Types.newParameterizedType(MutableList::class.java,
            PriceResponse::class.java), emptySet(), "prices")

    /**
     * An explicit JSON null for a required key fails at once with unexpectedNull, while a key that
     * never appears fails after endObject with missingProperty. A repeated key overwrites its
     * slot, so the later value wins.
     */
    override fun fromJson(reader: JsonReader): OutcomeResponse {
        var id: String? = null
        var name: String? = null
        var type: OutcomeType? = null
        var subTypeString: String? = null
        var displayOrder: Int? = null
        var marketId: String? = null
        var active: Boolean? = null
        var status: OutcomeStatus? = null
        var displayed: Boolean? = null
        var prices: List<PriceResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                // type and subType accept null, so an explicit null and an absent key both leave
                // the property null.
                2 -> type = typeAdapter.fromJson(reader)
                3 -> subTypeString = subTypeAdapter.fromJson(reader)
                4 -> displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder", "displayOrder",
                        reader)
                5 -> marketId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketId", "marketId", reader)
                6 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                7 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                8 -> displayed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayed", "displayed", reader)
                9 -> prices = pricesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prices", "prices", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key,
                    // however deeply the unknown value nests.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // type and subTypeString pass through unchecked; every other property must have been seen
        // by now.
        return OutcomeResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                type = type,
                subTypeString = subTypeString,
                displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder",
                "displayOrder", reader),
                marketId = marketId ?: throw Util.missingProperty("marketId", "marketId", reader),
                active = active ?: throw Util.missingProperty("active", "active", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                displayed = displayed ?: throw Util.missingProperty("displayed", "displayed",
                reader),
                prices = prices ?: throw Util.missingProperty("prices", "prices", reader)
        )
    }

    /**
     * Writes all ten keys in the order of options and passes type and subType to their delegates
     * even when null. subTypeString goes out under subType, so fromJson can read the output back.
     */
    override fun toJson(writer: JsonWriter, value_: OutcomeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("subType")
        subTypeAdapter.toJson(writer, value_.subTypeString)
        writer.name("displayOrder")
        intAdapter.toJson(writer, value_.displayOrder)
        writer.name("marketId")
        stringAdapter.toJson(writer, value_.marketId)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("displayed")
        booleanAdapter.toJson(writer, value_.displayed)
        writer.name("prices")
        pricesAdapter.toJson(writer, value_.prices)
        writer.endObject()
    }

    /**
     * Capacity 37 is exactly the length of GeneratedJsonAdapter(OutcomeResponse): 21 + 15 + 1
     * characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("OutcomeResponse").append(')')
    }
}
