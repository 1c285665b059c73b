/*
 * Converts SearchData to and from JSON with Moshi. It hands the one search property to a
 * SearchResult adapter resolved once in the constructor. fromJson ignores every other key and
 * fails if search is null or absent, and toJson writes only that key.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("search")

    private val searchAdapter: JsonAdapter<SearchResult> = moshi.adapter(SearchResult::class.java, emptySet(),
            "search")

    /**
     * 32 is 21 for the prefix, 10 for SearchData and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("SearchData").append(')') }

    override fun fromJson(reader: JsonReader): SearchData {
        var search: SearchResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, while a missing key is reported after endObject.
                0 -> search = searchAdapter.fromJson(reader) ?: throw Util.unexpectedNull("search", "search", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchData(
                search = search ?: throw Util.missingProperty("search", "search", reader)
        )
    }

    /**
     * A null input throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SearchData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("search")
        searchAdapter.toJson(writer, value_.search)
        writer.endObject()
    }
}
