/*
 * Converts FactResponse to and from a JSON object with the keys "type", "value" and
 * "participantId". Moshi's FactType adapter handles the type, and one String adapter handles both
 * text fields. Reading matches each key against a prebuilt option list and skips any other key,
 * and writing emits the three keys in a fixed order.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.betting3.FactType
import com.squareup.moshi.internal.Util
import java.io.IOException

class FactResponseJsonAdapter(
    moshi: Moshi) : JsonAdapter<FactResponse>() {
    /**
     * The position of each name is the index that selectName returns, so branches 0, 1 and 2 in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
        "value", "participantId")

    private val typeAdapter: JsonAdapter<FactType> =
        moshi.adapter(FactType::class.java, emptySet(), "type")

    /**
     * This adapter serves both "value" and "participantId", and a JSON null for either just leaves
     * that field null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): FactResponse {
        var type: FactType? = null
        var valueFactType: String? = null
        var participantId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A "type" key present with a JSON null fails here, while an absent "type"
                    // fails only after the loop with missingProperty.
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader)
                }
                1 -> {
                    valueFactType = stringAdapter.fromJson(reader)
                }
                2 -> {
                    participantId = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return FactResponse(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            value = valueFactType,
            participantId = participantId)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: FactResponse?) {
        // A null FactResponse cannot be written directly, so callers must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() " + "to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("participantId")
        stringAdapter.toJson(writer, value.participantId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FactResponse)"
}
