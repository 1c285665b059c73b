/*
 * Reads and writes CustomMarketForSport JSON through Moshi's streaming JsonReader and JsonWriter.
 * The markets list goes to a CustomMarket list adapter from the Moshi instance, and sport_code
 * goes to its String adapter. Both fields are required: an explicit null or a missing key throws a
 * JsonDataException naming the property and the JSON key.
 */
package cz.garrimex.sazkabet.remoteconfig.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomMarketForSportJsonAdapter(moshi: Moshi) : JsonAdapter<CustomMarketForSport>() {
    /**
     * selectName matches keys by index in this list: 0 is markets, 1 is sport_code, and -1 is
     * anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("markets", "sport_code")

    private val listOfCustomMarketAdapter: JsonAdapter<List<CustomMarket>> = moshi.adapter(
    Types.newParameterizedType(
        List::class.java,
        CustomMarket::class.java
    ), emptySet(), "markets")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
    "sportCode")

    override fun fromJson(reader: JsonReader): CustomMarketForSport {
        reader.beginObject()
        var markets: List<CustomMarket>? = null
        var sportCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> markets = listOfCustomMarketAdapter.fromJson(reader) ?: throw Util.unexpectedNull("markets",
                "markets", reader)
                1 -> sportCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sportCode",
                "sport_code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped along with the name to keep the reader on the next
                    // key; unknown keys are ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after endObject, so they are reported once the whole
        // object has been read.
        return CustomMarketForSport(
            markets = markets ?: throw Util.missingProperty("markets", "markets",
            reader),
            sportCode = sportCode ?: throw Util.missingProperty("sportCode", "sport_code",
            reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomMarketForSport?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, markets then sport_code, whatever order the input
        // had.
        writer.beginObject()
        writer.name("markets")
        listOfCustomMarketAdapter.toJson(writer, value_.markets)
        writer.name("sport_code")
        stringAdapter.toJson(writer, value_.sportCode)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(42)
        .append("GeneratedJsonAdapter(").append("CustomMarketForSport").append(')')
        .toString()
}
