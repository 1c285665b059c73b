/*
 * Reads and writes DrilldownNodesDataResponse, a JSON object whose only expected key is
 * drilldownNodes. Each node in the list is delegated to the list adapter Moshi builds for
 * DrilldownNodeResponse, which handles nesting. Other keys are skipped. The list must be present
 * and non-null, while an empty list is allowed.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DrilldownNodesDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrilldownNodesDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("drilldownNodes")

    private val drilldownNodesAdapter: JsonAdapter<List<DrilldownNodeResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    DrilldownNodeResponse::class.java), emptySet(), "drilldownNodes")

    override fun fromJson(reader: JsonReader): DrilldownNodesDataResponse {
        var drilldownNodes: List<DrilldownNodeResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The list being explicitly null fails here with the reader's path, before the
                // missing-property check is reached.
                0 -> drilldownNodes = drilldownNodesAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("drilldownNodes", "drilldownNodes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the drilldownNodes key, such as {}, ends the loop with the variable
        // still null and throws here.
        return DrilldownNodesDataResponse(
            drilldownNodes = drilldownNodes ?: throw Util.missingProperty("drilldownNodes",
                    "drilldownNodes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DrilldownNodesDataResponse?) {
        // This adapter does not write null; callers use nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("drilldownNodes")
        drilldownNodesAdapter.toJson(writer, value.drilldownNodes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DrilldownNodesDataResponse)"
}
