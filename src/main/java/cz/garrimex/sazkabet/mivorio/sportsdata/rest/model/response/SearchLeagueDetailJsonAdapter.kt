/*
 * Converts SearchLeagueDetail to and from JSON. fromJson reads keys in any order into nullable
 * locals, using one Long adapter and one String adapter, and builds the object only after the JSON
 * object closes, so a missing or null key throws instead of yielding a partial value. toJson
 * writes all four keys in a fixed order.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchLeagueDetailJsonAdapter(moshi: Moshi) : JsonAdapter<SearchLeagueDetail>() {
    /**
     * selectName returns the index in this list, so 0 is displayOrder and 3 is
     * parentDrilldownNodeId; reordering the list means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayOrder", "id", "name",
        "parentDrilldownNodeId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "displayOrder")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    public override fun fromJson(reader: JsonReader): SearchLeagueDetail {
        // Each local stays null until its key is read, and a repeated key overwrites the earlier
        // value.
        var displayOrder: Long? = null
        var id: String? = null
        var name: String? = null
        var parentDrilldownNodeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayOrder = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayOrder", "displayOrder", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                3 -> parentDrilldownNodeId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "parentDrilldownNodeId", "parentDrilldownNodeId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming an unmatched key, so both the name
                    // and its whole value, e.g. "extra": [1, 2], must be skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","name":"b","parentDrilldownNodeId":"c"} leaves displayOrder null, so
        // missingProperty throws here; adding "displayOrder":2 anywhere in the object lets it
        // build.
        return SearchLeagueDetail(
            displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder",
                "displayOrder", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            parentDrilldownNodeId = parentDrilldownNodeId ?: throw
    Util.missingProperty("parentDrilldownNodeId", "parentDrilldownNodeId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: SearchLeagueDetail?) {
        // Refuses null instead of writing a JSON null; the adapter must be wrapped with nullSafe()
        // for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayOrder")
        longAdapter.toJson(writer, value.displayOrder)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("parentDrilldownNodeId")
        stringAdapter.toJson(writer, value.parentDrilldownNodeId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SearchLeagueDetail").append(')')
    }
}
