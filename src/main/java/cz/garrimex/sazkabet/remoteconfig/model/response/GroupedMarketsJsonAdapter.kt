/*
 * Reads and writes GroupedMarkets as a JSON object that holds one "grouped_markets" array. Each
 * element is handed to the list adapter resolved from Moshi, so elements are parsed by the
 * GroupedMarket rules. The array itself must be present and non-null. Other keys are skipped.
 */
package cz.garrimex.sazkabet.remoteconfig.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupedMarketsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupedMarkets>() {
    private val options: JsonReader.Options = JsonReader.Options.of("grouped_markets")

    private val listAdapter: JsonAdapter<List<GroupedMarket>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            GroupedMarket::class.java), emptySet(), "groupedMarkets")

    /**
     * The capacity 36 fits "GeneratedJsonAdapter(GroupedMarkets)" exactly: 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("GroupedMarkets").append(')')
    }

    override fun fromJson(reader: JsonReader): GroupedMarkets {
        // If the key is repeated, the last occurrence wins.
        var groupedMarkets: List<GroupedMarket>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A null array throws here, but an empty array [] is stored as an empty list.
                0 -> groupedMarkets = listAdapter.fromJson(reader) ?: return throw
                        Util.unexpectedNull("groupedMarkets", "grouped_markets", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws only after endObject, once the rest of the object has been read.
        return GroupedMarkets(
            groupedMarkets = (groupedMarkets ?: throw Util.missingProperty("groupedMarkets",
                    "grouped_markets", reader))
        )
    }

    /**
     * A null value must be wrapped with nullSafe by the caller; otherwise it throws before
     * anything is written.
     */
    override fun toJson(writer: JsonWriter, value_: GroupedMarkets?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("grouped_markets")
        listAdapter.toJson(writer, value_.groupedMarkets)
        writer.endObject()
    }
}
