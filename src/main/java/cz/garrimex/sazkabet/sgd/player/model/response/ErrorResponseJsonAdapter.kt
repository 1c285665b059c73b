/*
 * Converts ErrorResponse to and from JSON with Moshi's streaming reader and writer. fromJson
 * gathers fields into nullable locals, skips unknown names and checks the required ones only after
 * the object closes. toJson writes the four fields in a fixed order through child adapters taken
 * from the Moshi instance at construction.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import betting.BetErrorCode as ErrorId

internal class ErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorResponse>() {
    /**
     * Positions 0 to 3 are what selectName returns and must stay aligned with the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "documentRef",
            "text")

    private val idAdapter: JsonAdapter<ErrorId> = moshi.adapter(ErrorId::class.java, emptySet(),
            "id")

    /**
     * Shared by both type and text, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val documentRefAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "documentRef")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): ErrorResponse {
        var id: ErrorId? = null
        var type: String? = null
        var documentRef: String? = null
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)

                // documentRef has no null check: an explicit null or a missing key both leave it
                // null, and a repeated key keeps the last value read.
                2 -> documentRef = documentRefAdapter.fromJson(reader)

                3 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value moves the reader past an unknown pair such as
                    // an extra "code": 5 entry without failing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id, type and text throw missingProperty when their key never appeared, while documentRef
        // passes through as null.
        return ErrorResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                documentRef = documentRef,
                text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("documentRef")
        documentRefAdapter.toJson(writer, value_.documentRef)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    /**
     * Capacity 35 matches the text exactly: 21 prefix characters, 13 for ErrorResponse and one
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ErrorResponse").append(')')
    }
}
