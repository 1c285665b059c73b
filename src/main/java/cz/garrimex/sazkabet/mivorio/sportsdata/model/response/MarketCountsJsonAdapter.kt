/*
 * Maps MarketCounts to and from a JSON object with one required integer key, "total", using
 * Moshi's Int adapter for the value.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class MarketCountsJsonAdapter(
    moshi: Moshi) : JsonAdapter<MarketCounts>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "total")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MarketCounts {
        // Stays null until "total" is read, so after the loop null means the key never appeared.
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any other key is skipped with its value, so extra fields in the object cause
                    // no error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for "total" is rejected here. A repeated key keeps the last
                    // value, so {"total":3,"total":5} gives 5.
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
                        reader)
                }
            }
        }
        reader.endObject()
        // Throws missingProperty when the object had no "total" key, as with {}.
        return MarketCounts(total = total ?: throw Util.missingProperty("total", "total", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: MarketCounts?) {
        // A null MarketCounts cannot be written directly and needs nullSafe() around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() " + "to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MarketCounts)"
}
