/*
 * Reads and writes a DrilldownNodesDataResponse through Moshi. The single drilldownNodes list goes
 * to a list adapter, which in turn parses each node. fromJson rejects the object if that key is
 * null or missing, and it ignores any other key.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DrilldownNodesDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DrilldownNodesDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "drilldownNodes",
    )

    private val listOfDrilldownNodeResponseAdapter: JsonAdapter<List<DrilldownNodeResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DrilldownNodeResponse::class.java
            ),
            emptySet(),
            "drilldownNodes"
        )

    override fun fromJson(reader: JsonReader): DrilldownNodesDataResponse {
        var drilldownNodes: List<DrilldownNodeResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null fails straight away through unexpectedNull rather than at the end of the
            // object.
            when (reader.selectName(options)) {
                0 -> drilldownNodes = listOfDrilldownNodeResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("drilldownNodes", "drilldownNodes", reader)
                -1 -> {
                    // Other keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} arrives here with drilldownNodes still null, so missingProperty throws;
        // {"drilldownNodes":[]} yields an empty list.
        return DrilldownNodesDataResponse(
            drilldownNodes = drilldownNodes ?: throw Util.missingProperty(
                "drilldownNodes",
                "drilldownNodes",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: DrilldownNodesDataResponse?) {
        // Throws on null input; use nullSafe() where a null must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("drilldownNodes")
        listOfDrilldownNodeResponseAdapter.toJson(writer, value.drilldownNodes)
        writer.endObject()
    }

    /**
     * 48 matches the result length: 21 for the prefix, 26 for the type name and 1 for the bracket.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("DrilldownNodesDataResponse").append(')')
    }
}
