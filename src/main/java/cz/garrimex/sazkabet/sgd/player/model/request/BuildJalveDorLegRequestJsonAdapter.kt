/*
 * Converts BuildJalveDorLegRequest objects to and from JSON objects with the keys documentId,
 * outcomes and options, handing each value to an adapter obtained from the Moshi instance at
 * construction. Reading collects each field into a nullable local and builds the request only
 * after the object is closed, so key order in the input does not matter. Writing emits the three
 * keys in a fixed order.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for BuildJalveDorLegRequest. All three fields are required and non-null when read,
 * and all three are always written.
 */
class BuildJalveDorLegRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuildJalveDorLegRequest>() {
    /**
     * The key order here fixes the indexes that selectName returns in fromJson: 0 for documentId,
     * 1 for outcomes and 2 for options.
     */
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of("documentId", "outcomes",
        "options")
    private val documentIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "documentId")
    /**
     * Built from a parameterized List type, so each element goes through the adapter Moshi
     * resolves for BuildJalveDorOutcomeRequest.
     */
    private val outcomesAdapter: JsonAdapter<List<BuildJalveDorOutcomeRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            BuildJalveDorOutcomeRequest::class.java),
            emptySet(), "outcomes")
    private val optionsAdapter: JsonAdapter<BuildJalveDorLegOptionsRequest> =
        moshi.adapter(BuildJalveDorLegOptionsRequest::class.java,
            emptySet(), "options")

    override fun fromJson(reader: JsonReader): BuildJalveDorLegRequest {
        var documentId: String? = null
        var outcomes: List<BuildJalveDorOutcomeRequest>? = null
        var options: BuildJalveDorLegOptionsRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for a known key fails at once with unexpectedNull, while a
            // repeated key simply overwrites the earlier value.
            when (reader.selectName(this.jsonOptions)) {
                0 -> documentId = this.documentIdAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("documentId", "documentId",
                        reader)
                1 -> outcomes = this.outcomesAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("outcomes", "outcomes", reader)
                2 -> options = this.optionsAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("options_", "options", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key, so unknown keys are tolerated rather than rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which fails here with missingProperty;
        // an empty object {} fails on documentId first.
        return BuildJalveDorLegRequest(
            documentId = documentId ?: throw Util.missingProperty("documentId",
                "documentId", reader),
            outcomes = outcomes ?: throw Util.missingProperty("outcomes", "outcomes",
                reader),
            options = options ?: throw Util.missingProperty("options_", "options",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BuildJalveDorLegRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("documentId")
        this.documentIdAdapter.toJson(writer, value.documentId)
        writer.name("outcomes")
        this.outcomesAdapter.toJson(writer, value.outcomes)
        writer.name("options")
        this.optionsAdapter.toJson(writer, value.options)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(")
            append("BuildJalveDorLegRequest")
            append(')')
        }
    }
}
