/*
 * Converts DrilldownNodesResponse to and from JSON with Moshi, and hands the inner "data" object
 * to an adapter looked up once at construction. Reading walks the object's names, keeps the last
 * "data" value seen and skips every other name. It fails if "data" is missing or null.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrilldownNodesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DrilldownNodesResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "data"
        )

    private val dataAdapter: JsonAdapter<DrilldownNodesDataResponse> =
        moshi.adapter(DrilldownNodesDataResponse::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): DrilldownNodesResponse {
        var data_: DrilldownNodesDataResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "data" and -1 for any name not in options, so a repeated
            // "data" overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, so input such as {"other":1} is read to the end
        // before missingProperty throws.
        return DrilldownNodesResponse(data_ ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DrilldownNodesResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DrilldownNodesResponse)"
}
