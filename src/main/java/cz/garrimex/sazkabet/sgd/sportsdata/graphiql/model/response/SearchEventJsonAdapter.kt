/*
 * Converts a JSON object with one required "detail" key into a SearchEvent and back, passing the
 * nested object to the SearchEventDetail adapter. On read, other keys are skipped, and a null or
 * missing detail throws. toJson writes only the detail key.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SearchEventJsonAdapter(moshi: Moshi) : JsonAdapter<SearchEvent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("detail")

    private val searchEventDetailAdapter: JsonAdapter<SearchEventDetail> = moshi.adapter(SearchEventDetail::class.java, emptySet(), "detail")

    override fun fromJson(reader: JsonReader): SearchEvent {
        var detail: SearchEventDetail? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested adapter reads the whole detail object, including its category and
                // type, so any error in them fails this read too.
                0 -> detail = searchEventDetailAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("detail", "detail", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The detail is passed to the SearchEvent constructor by position, not by name.
        return SearchEvent(detail ?: throw Util.missingProperty("detail", "detail", reader))
    }

    override fun toJson(writer: JsonWriter, value: SearchEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detail")
        searchEventDetailAdapter.toJson(writer, value.detail)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 33 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 11 for
        // "SearchEvent" and 1 for the closing parenthesis.
        return buildString(33) { append("GeneratedJsonAdapter(").append("SearchEvent").append(')') }
    }
}
