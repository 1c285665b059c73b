/*
 * Unwraps the outer JSON envelope around the drilldown node list and hands the value under "data"
 * to the adapter for DrilldownNodesDataResponse. A null or missing data key makes parsing throw,
 * and any other key is skipped.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrilldownNodesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DrilldownNodesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
    )

    private val drilldownNodesDataResponseAdapter: JsonAdapter<DrilldownNodesDataResponse> =
        moshi.adapter(
            DrilldownNodesDataResponse::class.java,
            emptySet(),
            "data"
        )

    override fun fromJson(reader: JsonReader): DrilldownNodesResponse {
        var data_: DrilldownNodesDataResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages name the property as data_ and the JSON key as data.
                0 -> data_ = drilldownNodesDataResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"data":{"drilldownNodes":[]}} yields an envelope around an empty list, while
        // {"meta":1} throws through missingProperty.
        return DrilldownNodesResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DrilldownNodesResponse?) {
        // Null input throws; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        drilldownNodesDataResponseAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 44 is the result length: 21 for the prefix, 22 for the type name and 1 for the bracket.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DrilldownNodesResponse").append(')')
    }
}
