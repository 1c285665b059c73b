/*
 * Handles the outer search event wrapper, a JSON object whose only recognised key is detail.
 * fromJson passes the detail value to the SearchEventDetail adapter, which in turn reads the
 * category and type objects, and ignores every other key. The result is a SearchEvent holding that
 * detail.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchEventJsonAdapter(moshi: Moshi) : JsonAdapter<SearchEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("detail")

    private val detailAdapter: JsonAdapter<SearchEventDetail> =
            moshi.adapter(SearchEventDetail::class.java, emptySet(), "detail")

    override fun fromJson(reader: JsonReader): SearchEvent {
        var detail: SearchEventDetail? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null detail throws at once and an absent one throws after the object closes,
                // so detail is always required.
                0 -> detail = detailAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("detail", "detail", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchEvent(
            detail = detail ?: throw Util.missingProperty("detail", "detail", reader)
        )
    }

    /**
     * Writing a null is refused here, so a caller that may hold a null SearchEvent must use the
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: SearchEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detail")
        detailAdapter.toJson(writer, value.detail)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("SearchEvent")
            append(')')
        }
    }
}
