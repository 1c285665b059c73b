/*
 * Converts BuildLegResponse to and from JSON with Moshi's streaming reader and writer. fromJson
 * gathers fields into nullable locals, skips unknown names, and checks the required fields only
 * once the object has closed. toJson writes the three fields in a fixed order through child
 * adapters taken from the Moshi instance at construction.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BuildLegResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BuildLegResponse>() {
    /**
     * The position of each name here is what selectName returns, so branches 0, 1 and 2 in
     * fromJson must stay matched to documentId, options and outcomes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("documentId",
            "options", "outcomes")

    private val documentIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "documentId")

    private val optionsAdapter: JsonAdapter<BuildJalveDorOptionsResponse> =
            moshi.adapter(BuildJalveDorOptionsResponse::class.java, emptySet(), "options")

    /**
     * Built from a parameterized List type so that Moshi picks an adapter for the element type,
     * not for a raw list.
     */
    private val outcomesAdapter: JsonAdapter<List<BuildJalveDorOutcomeRefsResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            BuildJalveDorOutcomeRefsResponse::class.java), emptySet(), "outcomes")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): BuildLegResponse {
        var documentId: String? = null
        var options_: BuildJalveDorOptionsResponse? = null
        var outcomes: List<BuildJalveDorOutcomeRefsResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that appears twice overwrites the earlier value, while an explicit JSON
                // null throws at once instead of leaving the field unset.
                0 -> documentId = documentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentId",
                        "documentId", reader)

                1 -> options_ = optionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_",
                        "options", reader)

                2 -> outcomes = outcomesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outcomes",
                        "outcomes", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed so the reader moves past the whole unknown pair, key
                    // and value, and extra fields do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, so missingProperty throws here, only
        // after the whole object has been read.
        return BuildLegResponse(
                documentId = documentId ?: throw Util.missingProperty("documentId", "documentId",
                reader),
                options = options_ ?: throw Util.missingProperty("options_", "options", reader),
                outcomes = outcomes ?: throw Util.missingProperty("outcomes", "outcomes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BuildLegResponse?) {
        // The parameter is nullable by signature but null is rejected; callers that need a null
        // written wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("documentId")
        documentIdAdapter.toJson(writer, value_.documentId)
        writer.name("options")
        optionsAdapter.toJson(writer, value_.options)
        writer.name("outcomes")
        outcomesAdapter.toJson(writer, value_.outcomes)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length: 21 characters of prefix, 16 of the type name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BuildLegResponse").append(')')
    }
}
