/*
 * Reads and writes RuleResponse for Moshi. fromJson collects each known key into a nullable local,
 * skips unknown keys, then checks the two required strings before building the object; toJson
 * writes all five keys in a fixed order. The three list fields share one adapter and the two
 * strings share another, since each group has one type.
 */
package cz.garrimex.sazkabet.garvatix.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RuleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RuleResponse>() {

    /**
     * selectName returns a key's index in this list, so this order must match the when branches
     * below; any other key gives -1.
     */
    private val options = JsonReader.Options.of("detailTransformations", "groupCodeRegex", "listTransformations", "outrightsTransformations", "sportCodeRegex")
    private val listAdapter: JsonAdapter<List<TransformationsResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, TransformationsResponse::class.java), emptySet(), "detailTransformations")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "groupCodeRegex")

    override fun fromJson(reader: JsonReader): RuleResponse {
        reader.beginObject()
        var detailTransformations: List<TransformationsResponse>? = null
        var groupCodeRegex: String? = null
        var listTransformations: List<TransformationsResponse>? = null
        var outrightsTransformations: List<TransformationsResponse>? = null
        var sportCodeRegex: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // List fields accept JSON null or absence and stay null; a repeated key keeps its
                // last value.
                0 -> detailTransformations = listAdapter.fromJson(reader)
                // Required strings fail immediately on an explicit JSON null rather than waiting
                // for the final checks.
                1 -> groupCodeRegex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupCodeRegex", "groupCodeRegex", reader)
                2 -> listTransformations = listAdapter.fromJson(reader)
                3 -> outrightsTransformations = listAdapter.fromJson(reader)
                4 -> sportCodeRegex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sportCodeRegex", "sportCodeRegex", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject because absence is only known once every key is read;
        // groupCodeRegex is checked first, so when both are missing the error names it. Example:
        // {"groupCodeRegex":"a","sportCodeRegex":"b"} gives RuleResponse(null, "a", null, null,
        // "b").
        if (groupCodeRegex == null) throw Util.missingProperty("groupCodeRegex", "groupCodeRegex", reader)
        if (sportCodeRegex == null) throw Util.missingProperty("sportCodeRegex", "sportCodeRegex", reader)
        return RuleResponse(detailTransformations, groupCodeRegex, listTransformations, outrightsTransformations, sportCodeRegex)
    }

    override fun toJson(writer: JsonWriter, value: RuleResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("detailTransformations")
        listAdapter.toJson(writer, value.detailTransformations)
        writer.name("groupCodeRegex")
        stringAdapter.toJson(writer, value.groupCodeRegex)
        writer.name("listTransformations")
        listAdapter.toJson(writer, value.listTransformations)
        writer.name("outrightsTransformations")
        listAdapter.toJson(writer, value.outrightsTransformations)
        writer.name("sportCodeRegex")
        stringAdapter.toJson(writer, value.sportCodeRegex)
        writer.endObject()
    }
    override fun toString() = "GeneratedJsonAdapter(${"RuleResponse"})"
}
