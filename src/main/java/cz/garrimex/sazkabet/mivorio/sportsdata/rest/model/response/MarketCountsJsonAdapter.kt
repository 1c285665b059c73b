/*
 * Reads and writes MarketCounts as a JSON object with the single key "total". The reader skips
 * every other key and fails when total is null or absent. The writer emits only that key.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarketCountsJsonAdapter(moshi: Moshi) : JsonAdapter<MarketCounts>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "total"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "total")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MarketCounts").append(')')
    }

    override fun fromJson(reader: JsonReader): MarketCounts {
        var result: MarketCounts? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // {"total":null} fails here with unexpectedNull, whereas {"other":1} skips the
                // unknown key and reaches missingProperty below.
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
            }
        }
        reader.endObject()
        // Total stays null only when no "total" key was seen, because an explicit null has already
        // thrown.
        result = if (total == null) {
            throw Util.missingProperty("total", "total", reader)
        } else {
            MarketCounts(total)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: MarketCounts?) {
        // Nulls are rejected rather than written, so callers with nullable values must wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
