/*
 * Maps SearchLeague to and from a JSON object that holds one required key, detail, whose contents
 * go to the adapter the Moshi instance supplies for SearchLeagueDetail. Reading stores detail in a
 * local, skips every other key and builds SearchLeague only after the object ends. Writing emits
 * just the detail key, and null input to toJson throws rather than producing a JSON null.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchLeagueJsonAdapter(moshi: Moshi) : JsonAdapter<SearchLeague>() {
    private val options: JsonReader.Options = JsonReader.Options.of("detail")

    private val detailAdapter: JsonAdapter<SearchLeagueDetail> = moshi.adapter(
        SearchLeagueDetail::class.java, emptySet(), "detail")

    public override fun fromJson(reader: JsonReader): SearchLeague {
        var detail: SearchLeagueDetail? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under detail fails here at once, while an absent key fails later at
                // construction, so the two cases throw with different messages.
                0 -> detail = detailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail",
                    "detail", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchLeague(
            detail = detail ?: throw Util.missingProperty("detail", "detail", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: SearchLeague?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detail")
        detailAdapter.toJson(writer, value.detail)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SearchLeague").append(')')
    }
}
