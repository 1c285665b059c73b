/*
 * Converts EventCountResponse to and from a JSON object with the fields key and value. Both fields
 * are required and non-null when reading. An explicit null or a missing field throws a
 * JsonDataException, and any other field is skipped. Writing always emits key first, then value.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventCountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EventCountResponse>() {
    /**
     * The order of names matters: selectName returns 0 for key and 1 for value, and the when in
     * fromJson relies on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "key")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "value")

    override fun fromJson(reader: JsonReader): EventCountResponse {
        // Nullable locals record which fields have been seen so far; a duplicate field simply
        // overwrites the earlier value.
        var key: String? = null
        var value: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"key":"goals"} leaves value null at this point, so missingProperty throws
        // instead of building the object.
        return EventCountResponse(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventCountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(40) {
                append("GeneratedJsonAdapter(").append("EventCountResponse").append(')')
            }
}
