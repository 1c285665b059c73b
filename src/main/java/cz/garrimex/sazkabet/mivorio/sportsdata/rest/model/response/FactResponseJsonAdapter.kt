/*
 * Converts FactResponse objects to and from JSON objects with the keys "type", "value" and
 * "participantId". Reading matches each key against a prebuilt options list. It sends the type to
 * a FactCode adapter and both text fields to one shared nullable String adapter, and builds the
 * object only after the whole JSON object is consumed. Writing emits all three keys in a fixed
 * order.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.betting3.FactType as FactCode

class FactResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FactResponse>() {
    /**
     * The order here sets the indexes 0, 1 and 2 that selectName returns in fromJson, so adding or
     * reordering names means updating the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "value", "participantId"
    )

    private val typeAdapter: JsonAdapter<FactCode> = moshi.adapter(FactCode::class.java,
            emptySet(), "type")

    /**
     * This single nullable adapter reads and writes both value and participantId, so either may
     * end up null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "value")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FactResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FactResponse {
        var result: FactResponse? = null
        var type: FactCode? = null
        var value: String? = null
        var participantId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned on the next name, so
                    // unknown keys never break parsing.
                    reader.skipValue()
                }
                // An explicit null type fails here with unexpectedNull, while a type key that
                // never appears is caught later with missingProperty.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> value = stringAdapter.fromJson(reader)
                2 -> participantId = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"value":"2"} ends the loop with type still null and throws
        // missingProperty.
        result = if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        } else {
            FactResponse(type, value, participantId)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: FactResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("participantId")
        stringAdapter.toJson(writer, value_.participantId)
        writer.endObject()
    }
}
