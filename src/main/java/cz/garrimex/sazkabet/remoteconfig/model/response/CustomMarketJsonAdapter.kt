/*
 * Reads and writes CustomMarket JSON with Moshi's streaming API. One String adapter reads the four
 * required text fields, while list adapters handle sort_codes_query and content_mode, which may be
 * null or absent. The content_mode list resolves each MatchType through whatever adapter the Moshi
 * instance has registered for that type. A required field that is explicitly null or missing
 * throws a JsonDataException.
 */
package cz.garrimex.sazkabet.remoteconfig.model.response

import app.filter.MatchType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomMarketJsonAdapter(moshi: Moshi) : JsonAdapter<CustomMarket>() {
    /**
     * The index order here fixes the when branches in fromJson, 0 for fa_code through 5 for
     * content_mode; reordering one without the other puts values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fa_code", "market_group_code",
        "name", "sort_code", "sort_codes_query", "content_mode")

    /**
     * The last argument only names a property for error messages; this same adapter also reads
     * market_group_code, name and sort_code.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "faCode")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, String::class.java), emptySet(), "sortCodesQuery")

    private val listOfContentModeAdapter: JsonAdapter<List<MatchType>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, MatchType::class.java), emptySet(), "contentMode")

    override fun fromJson(reader: JsonReader): CustomMarket {
        reader.beginObject()
        var faCode: String? = null
        var marketGroupCode: String? = null
        var name: String? = null
        var sortCode: String? = null
        var sortCodesQuery: List<String>? = null
        var contentMode: List<MatchType>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> faCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("faCode", "fa_code", reader)

                1 -> marketGroupCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketGroupCode", "market_group_code", reader)

                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                3 -> sortCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortCode", "sort_code", reader)

                // There is no null check: an explicit JSON null or a missing key leaves
                // sortCodesQuery null, and CustomMarketForSport then falls back to sortCode.
                4 -> sortCodesQuery = listOfStringAdapter.fromJson(reader)
                // A null here makes the market match every content mode in
                // CustomMarketForSport.filterByContentMode.
                5 -> contentMode = listOfContentModeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right: an object with only fa_code and name throws
        // missingProperty for marketGroupCode first.
        return CustomMarket(
            faCode = faCode ?: throw Util.missingProperty("faCode", "fa_code", reader),
            marketGroupCode = marketGroupCode ?: throw Util.missingProperty("marketGroupCode", "market_group_code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            sortCode = sortCode ?: throw Util.missingProperty("sortCode", "sort_code", reader),
            sortCodesQuery = sortCodesQuery,
            contentMode = contentMode
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomMarket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fa_code")
        stringAdapter.toJson(writer, value_.faCode)
        writer.name("market_group_code")
        stringAdapter.toJson(writer, value_.marketGroupCode)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("sort_code")
        stringAdapter.toJson(writer, value_.sortCode)
        writer.name("sort_codes_query")
        // The key is always written, so a null optional list comes out as a JSON null instead of
        // being left out.
        listOfStringAdapter.toJson(writer, value_.sortCodesQuery)
        writer.name("content_mode")
        listOfContentModeAdapter.toJson(writer, value_.contentMode)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(34)
        .append("GeneratedJsonAdapter(").append("CustomMarket").append(')')
        .toString()
}
