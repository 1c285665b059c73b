/*
 * Maps DrilldownNodeResponse to and from JSON, including its nested child list. Unlike the other
 * response adapters, every field here is optional. A missing key and an explicit null both give
 * null, so fromJson never throws missing-property or unexpected-null errors. Fields of the same
 * Kotlin type share one delegate adapter. The children list is parsed by a list adapter whose
 * element adapter Moshi resolves for DrilldownNodeResponse itself, so a nested tree is read by
 * repeated descent through each node's drilldownNodes array. toJson writes all seven keys in
 * declaration order, with nulls handled according to the writer's settings.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.galnetix.CategoryType as DrilldownLevel

class DrilldownNodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrilldownNodeResponse>() {
    /**
     * The position in this list selects the branch in fromJson: 0 is refRecordId and 6 is
     * drilldownNodes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("refRecordId",
            "name", "displayOrder", "code", "levelNumber", "parentDrilldownNodeId",
            "drilldownNodes")

    /**
     * This single adapter serves refRecordId, name, code and parentDrilldownNodeId; the
     * "refRecordId" argument is only the field name Moshi uses in its messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "refRecordId")

    /**
     * The boxed Long type lets a JSON null for displayOrder become null rather than an error.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "displayOrder")

    private val levelNumberAdapter: JsonAdapter<DrilldownLevel?> =
            moshi.adapter(DrilldownLevel::class.java, emptySet(), "levelNumber")

    /**
     * Each element of the list is read as a full DrilldownNodeResponse, so a node with two
     * children that each have one child descends two levels below this node.
     */
    private val drilldownNodesAdapter: JsonAdapter<List<DrilldownNodeResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    DrilldownNodeResponse::class.java), emptySet(), "drilldownNodes")

    override fun fromJson(reader: JsonReader): DrilldownNodeResponse {
        var refRecordId: String? = null
        var name: String? = null
        var displayOrder: Long? = null
        var code: String? = null
        var levelNumber: DrilldownLevel? = null
        var parentDrilldownNodeId: String? = null
        var drilldownNodes: List<DrilldownNodeResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null checks are made, because every property is nullable.
                0 -> refRecordId = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> displayOrder = longAdapter.fromJson(reader)
                3 -> code = stringAdapter.fromJson(reader)
                4 -> levelNumber = levelNumberAdapter.fromJson(reader)
                5 -> parentDrilldownNodeId = stringAdapter.fromJson(reader)
                6 -> drilldownNodes = drilldownNodesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared are simply passed as null, so even an empty object {} produces
        // a node with all fields null.
        return DrilldownNodeResponse(
            refRecordId = refRecordId,
            name = name,
            displayOrder = displayOrder,
            code = code,
            levelNumber = levelNumber,
            parentDrilldownNodeId = parentDrilldownNodeId,
            drilldownNodes = drilldownNodes
        )
    }

    override fun toJson(writer: JsonWriter, value: DrilldownNodeResponse?) {
        // A null value is refused here; use nullSafe() for nullable writes.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refRecordId")
        stringAdapter.toJson(writer, value.refRecordId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("displayOrder")
        longAdapter.toJson(writer, value.displayOrder)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("levelNumber")
        levelNumberAdapter.toJson(writer, value.levelNumber)
        writer.name("parentDrilldownNodeId")
        stringAdapter.toJson(writer, value.parentDrilldownNodeId)
        writer.name("drilldownNodes")
        // A null child list and an empty list are written differently: the null list follows the
        // writer's null handling, and the empty list is written as [].
        drilldownNodesAdapter.toJson(writer, value.drilldownNodes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DrilldownNodeResponse)"
}
