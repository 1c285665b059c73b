/*
 * Reads and writes ErrorResponse as a JSON object through Moshi, using one sub-adapter per value
 * kind, each built at construction. fromJson collects id, type, documentRef and text into locals
 * as their keys arrive and skips unknown keys. It checks the required keys only after the object
 * closes. toJson emits all four keys in a fixed order. A single String adapter serves both type
 * and text.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import betting.BetErrorCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.io.IOException
import kotlin.jvm.Throws

class ErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorResponse>() {
    private val optionsSelector: JsonReader.Options =
        JsonReader.Options.of("id", "type", "documentRef", "text")

    private val idAdapter: JsonAdapter<BetErrorCode> =
        moshi.adapter(
            BetErrorCode::class.java,
            emptySet(),
            "id",
        )

    /**
     * Shared by the type and text fields, so any change to it affects both.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    /**
     * Declared String? so that fromJson can store an explicit JSON null without the unexpectedNull
     * check used for the other keys.
     */
    private val documentRefAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "documentRef",
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ErrorResponse {
        var id: BetErrorCode? = null
        var type: String? = null
        var documentRef: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(optionsSelector)) {
                0 ->
                    id =
                        idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )

                1 ->
                    type =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "type",
                                "type",
                                reader,
                            )

                // There is no null check here, so a null value and a missing key both give
                // documentRef = null. For example, an object with only id, type and text reads
                // with documentRef null.
                2 ->
                    documentRef = documentRefAdapter.fromJson(reader)

                3 ->
                    text =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "text",
                                "text",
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
        // id, type and text must all have appeared with non-null values; otherwise missingProperty
        // throws and names the absent key. documentRef is passed through as it is.
        return ErrorResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type =
                type
                    ?: throw Util.missingProperty("type", "type", reader),
            documentRef = documentRef,
            text =
                text
                    ?: throw Util.missingProperty("text", "text", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: ErrorResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("documentRef")
        // documentRef is written even when it is null; whether the name appears in the output
        // depends on the writer's serializeNulls setting.
        documentRefAdapter.toJson(writer, value_.documentRef)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    /**
     * 35 = 21 prefix characters + 13 for the class name + 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("ErrorResponse").append(')')
        }
}
