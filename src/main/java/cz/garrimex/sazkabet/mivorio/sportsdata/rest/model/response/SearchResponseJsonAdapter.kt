/*
 * Maps SearchResponse to and from a JSON object whose one required key, data, is decoded by the
 * Moshi adapter for SearchData. Unknown keys are skipped while reading, and SearchResponse is
 * built only after the object closes, so a failure inside data or a missing data key surfaces as
 * an exception instead of as a response. Writing emits only the data key.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<SearchData> = moshi.adapter(SearchData::class.java,
        emptySet(), "data")

    public override fun fromJson(reader: JsonReader): SearchResponse {
        var data: SearchData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages name the property data_ while the JSON key is data, so both
                // spellings can appear in a failure report.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: SearchResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SearchResponse").append(')')
    }
}
