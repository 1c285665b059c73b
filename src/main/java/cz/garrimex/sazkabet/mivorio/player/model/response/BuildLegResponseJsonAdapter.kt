/*
 * Converts BuildLegResponse to and from JSON with Moshi. Each property goes through its own
 * adapter, which is obtained from the Moshi instance once, at construction. fromJson walks the
 * object's keys, stores each decoded value in a local and skips keys it does not know. Only after
 * the closing brace does it check that all three properties were seen, and then it builds the
 * object. toJson writes the three keys in a fixed order, and both directions reject a null value.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.io.IOException
import kotlin.jvm.Throws

class BuildLegResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BuildLegResponse>() {
    /**
     * Indices 0, 1 and 2 here are the branch numbers in fromJson's when, so adding or reordering
     * names means changing those branches to match.
     */
    private val optionsSelector: JsonReader.Options =
        JsonReader.Options.of("documentId", "options", "outcomes")

    private val documentIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "documentId",
        )

    private val optionsAdapter: JsonAdapter<BuildJalveDorOptionsResponse> =
        moshi.adapter(
            BuildJalveDorOptionsResponse::class.java,
            emptySet(),
            "options",
        )

    /**
     * Built from a parameterized List type so that Moshi decodes each element with the adapter for
     * BuildJalveDorOutcomeRefsResponse.
     */
    private val outcomesAdapter: JsonAdapter<List<BuildJalveDorOutcomeRefsResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BuildJalveDorOutcomeRefsResponse::class.java),
            emptySet(),
            "outcomes",
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): BuildLegResponse {
        // These locals stay null until their key is read; a repeated key overwrites the earlier
        // value, so the last occurrence wins.
        var documentId: String? = null
        var options: BuildJalveDorOptionsResponse? = null
        var outcomes: List<BuildJalveDorOutcomeRefsResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name, or -1 for any name not in
            // optionsSelector.
            when (reader.selectName(optionsSelector)) {
                0 ->
                    documentId =
                        documentIdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "documentId",
                                "documentId",
                                reader,
                            )

                1 ->
                    options =
                        optionsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "options_",
                                "options",
                                reader,
                            )

                2 ->
                    outcomes =
                        outcomesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "outcomes",
                                "outcomes",
                                reader,
                            )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which makes missingProperty throw here;
        // an explicit JSON null was already rejected inside the loop by unexpectedNull.
        return BuildLegResponse(
            documentId =
                documentId
                    ?: throw Util.missingProperty("documentId", "documentId", reader),
            options =
                options
                    ?: throw Util.missingProperty("options_", "options", reader),
            outcomes =
                outcomes
                    ?: throw Util.missingProperty("outcomes", "outcomes", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: BuildLegResponse?,
    ) {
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
     * 38 is the exact length of the result: 21 characters for the prefix, 16 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("BuildLegResponse").append(')')
        }
}
