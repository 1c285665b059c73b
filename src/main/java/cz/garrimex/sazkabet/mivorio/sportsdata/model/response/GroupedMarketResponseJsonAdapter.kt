/*
 * Reads and writes GroupedMarketResponse as a JSON object with eight keys, one for each
 * constructor parameter. fromJson scans the object once and keeps each recognised key in a
 * nullable local, so afterwards it can tell which required keys never appeared. It then builds the
 * data class in one call, and toJson writes the same eight keys back in a fixed order. The child
 * adapter for each field type is looked up from Moshi once, when this adapter is created, and
 * reused on every call.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.betting3.GroupCode
import app.betting3.MarketType
import com.squareup.moshi.internal.Util
import java.io.IOException

class GroupedMarketResponseJsonAdapter(
    moshi: Moshi) : JsonAdapter<GroupedMarketResponse>() {
    /**
     * The position of each name is the index that selectName returns, matching branches 0 to 7 in
     * fromJson, so reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("marketName",
        "type", "subType", "eventId", "groupCode", "displayOrder", "marketIds",
        "outcomes")

    /**
     * One String adapter serves marketName, subType and eventId alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "marketName")

    private val typeAdapter: JsonAdapter<MarketType> =
        moshi.adapter(MarketType::class.java, emptySet(), "type")

    /**
     * Typed as nullable because groupCode is the only field allowed to be null or absent.
     */
    private val groupCodeAdapter: JsonAdapter<GroupCode?> =
        moshi.adapter(GroupCode::class.java, emptySet(), "groupCode")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "displayOrder")

    /**
     * The element type is passed as a parameterized type so that Moshi chooses an adapter for
     * List<String> rather than for a raw List.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "marketIds")

    private val listOfOutcomeResponseAdapter: JsonAdapter<List<OutcomeResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OutcomeResponse::class.java),
            emptySet(), "outcomes")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GroupedMarketResponse {
        // Each local starts as null, so after the loop null means the key was absent. For
        // groupCode, null may also mean an explicit JSON null.
        var marketName: String? = null
        var type: MarketType? = null
        var subType: String? = null
        var eventId: String? = null
        var groupCode: GroupCode? = null
        var displayOrder: Int? = null
        var marketIds: List<String>? = null
        var outcomes: List<OutcomeResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, which leaves the reader
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a JSON null throws here through unexpectedNull, and a
                    // repeated key overwrites the earlier value.
                    marketName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketName",
                            "marketName", reader)
                }
                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                }
                2 -> {
                    subType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subType",
                        "subType", reader)
                }
                3 -> {
                    eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
                        "eventId", reader)
                }
                4 -> {
                    // There is no null check here, so an explicit null and a missing key both give
                    // a null groupCode.
                    groupCode = groupCodeAdapter.fromJson(reader)
                }
                5 -> {
                    displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "displayOrder", "displayOrder", reader)
                }
                6 -> {
                    marketIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "marketIds", "marketIds", reader)
                }
                7 -> {
                    outcomes = listOfOutcomeResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "outcomes", "outcomes", reader)
                }
            }
        }
        // The object is closed first, then each required local is checked in parameter order. The
        // first absent one throws missingProperty, and no instance is built.
        reader.endObject()
        return GroupedMarketResponse(marketName = marketName ?: throw Util.missingProperty(
            "marketName", "marketName", reader), type = type ?: throw Util.missingProperty("type",
            "type", reader), subType = subType ?: throw Util.missingProperty("subType", "subType",
            reader), eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
            groupCode = groupCode, displayOrder = displayOrder ?: throw Util.missingProperty(
                "displayOrder", "displayOrder", reader), marketIds = marketIds
                ?: throw Util.missingProperty("marketIds", "marketIds", reader),
            outcomes = outcomes ?: throw Util.missingProperty("outcomes", "outcomes",
                reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: GroupedMarketResponse?) {
        if (value == null) {
            // Writing a null value needs nullSafe() around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() " + "to write nullable values.")
        }
        // Only constructor fields are written. id, name and enabled are derived again from
        // marketIds and marketName when the JSON is read back.
        writer.beginObject()
        writer.name("marketName")
        stringAdapter.toJson(writer, value.marketName)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("subType")
        stringAdapter.toJson(writer, value.subType)
        writer.name("eventId")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("groupCode")
        groupCodeAdapter.toJson(writer, value.groupCode)
        writer.name("displayOrder")
        intAdapter.toJson(writer, value.displayOrder)
        writer.name("marketIds")
        listOfStringAdapter.toJson(writer, value.marketIds)
        writer.name("outcomes")
        listOfOutcomeResponseAdapter.toJson(writer, value.outcomes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GroupedMarketResponse)"
}
