/*
 * Converts a DrilldownNodeResponse to and from a JSON object using Moshi. The constructor looks up
 * five adapters once. A single string adapter serves all four string fields, and the node-list
 * adapter asks Moshi for this node type again, so child nodes are parsed recursively to any depth.
 * fromJson fills one local per key and builds the node after the object closes. Because every
 * property is nullable, absent keys and JSON nulls both become null and no key is rejected.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.galnetix.CategoryType

class DrilldownNodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DrilldownNodeResponse>() {
    /**
     * Positions 0 to 7 must match the when branches in fromJson; moving a name without its branch
     * would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "refRecordId",
        "name",
        "displayOrder",
        "code",
        "levelNumber",
        "parentDrilldownNodeId",
        "drilldownNodes",
        "eventCounts",
    )

    /**
     * This adapter is shared by refRecordId, name, code and parentDrilldownNodeId, despite
     * carrying only the first field's label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "refRecordId"
    )

    /**
     * The boxed Long type lets a JSON null come back as null instead of failing the way a
     * primitive long would.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "displayOrder"
    )

    private val nullableCategoryTypeAdapter: JsonAdapter<CategoryType?> = moshi.adapter(
        CategoryType::class.java,
        emptySet(),
        "levelNumber"
    )

    private val nullableListOfDrilldownNodeResponseAdapter: JsonAdapter<List<DrilldownNodeResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DrilldownNodeResponse::class.java
            ),
            emptySet(),
            "drilldownNodes"
        )

    private val nullableListOfEventCountResponseAdapter: JsonAdapter<List<EventCountResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EventCountResponse::class.java
            ),
            emptySet(),
            "eventCounts"
        )

    override fun fromJson(reader: JsonReader): DrilldownNodeResponse {
        var refRecordId: String? = null
        var name: String? = null
        var displayOrder: Long? = null
        var code: String? = null
        var levelNumber: CategoryType? = null
        var parentDrilldownNodeId: String? = null
        var drilldownNodes: List<DrilldownNodeResponse>? = null
        var eventCounts: List<EventCountResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key keeps only its last value.
            when (reader.selectName(options)) {
                0 -> refRecordId = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                // displayOrder must be a JSON number that a long can represent exactly; a fraction
                // or an out-of-range value makes the reader throw.
                2 -> displayOrder = nullableLongAdapter.fromJson(reader)
                3 -> code = nullableStringAdapter.fromJson(reader)
                4 -> levelNumber = nullableCategoryTypeAdapter.fromJson(reader)
                5 -> parentDrilldownNodeId = nullableStringAdapter.fromJson(reader)
                6 -> drilldownNodes = nullableListOfDrilldownNodeResponseAdapter.fromJson(reader)
                7 -> eventCounts = nullableListOfEventCountResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are skipped along with their whole value, so extra fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"A","drilldownNodes":null} yields name "A", and every other field,
        // drilldownNodes included, is null.
        return DrilldownNodeResponse(
            refRecordId = refRecordId,
            name = name,
            displayOrder = displayOrder,
            code = code,
            levelNumber = levelNumber,
            parentDrilldownNodeId = parentDrilldownNodeId,
            drilldownNodes = drilldownNodes,
            eventCounts = eventCounts
        )
    }

    override fun toJson(writer: JsonWriter, value: DrilldownNodeResponse?) {
        // Null input throws; wrap the adapter with nullSafe() to accept it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all eight names in declaration order. With Moshi's default writer settings, a
        // null value drops its name from the output.
        writer.beginObject()
        writer.name("refRecordId")
        nullableStringAdapter.toJson(writer, value.refRecordId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("displayOrder")
        nullableLongAdapter.toJson(writer, value.displayOrder)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("levelNumber")
        nullableCategoryTypeAdapter.toJson(writer, value.levelNumber)
        writer.name("parentDrilldownNodeId")
        nullableStringAdapter.toJson(writer, value.parentDrilldownNodeId)
        writer.name("drilldownNodes")
        nullableListOfDrilldownNodeResponseAdapter.toJson(writer, value.drilldownNodes)
        writer.name("eventCounts")
        nullableListOfEventCountResponseAdapter.toJson(writer, value.eventCounts)
        writer.endObject()
    }

    /**
     * 43 is the length of the result: 21 characters for the prefix, 21 for the type name and 1 for
     * the bracket.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DrilldownNodeResponse").append(')')
    }
}
