/*
 * Converts a GroupedMarket to and from a JSON object with the keys "group_code" and "market_name".
 * fromJson collects both strings in any key order, ignores unknown keys, and rejects a null or
 * missing value for either key. toJson always writes both keys in a fixed order.
 */
package cz.garrimex.sazkabet.remoteconfig.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupedMarketJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupedMarket>() {
    /**
     * The index that selectName returns follows this order: 0 is group_code and 1 is market_name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("group_code",
            "market_name")

    /**
     * A single String adapter serves both properties, since neither carries qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "groupCode")

    /**
     * The capacity 35 is 21 prefix characters plus 13 name characters plus 1 parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("GroupedMarket").append(')')
    }

    override fun fromJson(reader: JsonReader): GroupedMarket {
        // Both stay null until their keys are read, so the null checks after the loop show which
        // keys were absent.
        var groupCode: String? = null
        var marketName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> groupCode = stringAdapter.fromJson(reader) ?: return throw
                        Util.unexpectedNull("groupCode", "group_code", reader)
                1 -> marketName = stringAdapter.fromJson(reader) ?: return throw
                        Util.unexpectedNull("marketName", "market_name", reader)
                else -> {
                    // Keys outside the options, such as "id", are skipped together with their
                    // values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys must have appeared. {"group_code":"a"} alone throws for marketName.
        return GroupedMarket(
            groupCode = (groupCode ?: throw Util.missingProperty("groupCode", "group_code",
                reader)),
            marketName = (marketName ?: throw Util.missingProperty("marketName", "market_name",
            reader))
        )
    }

    /**
     * Writes group_code before market_name, whatever order the input had.
     */
    override fun toJson(writer: JsonWriter, value_: GroupedMarket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("group_code")
        stringAdapter.toJson(writer, value_.groupCode)
        writer.name("market_name")
        stringAdapter.toJson(writer, value_.marketName)
        writer.endObject()
    }
}
