/*
 * Converts a SharedTicketResponse to and from JSON using Moshi's reader and writer. Reading
 * matches each name against a fixed list, reads its value through a string adapter, and builds the
 * object only after the whole JSON object is consumed. Writing emits both fields in a fixed order.
 */
package cz.garrimex.sazkabet.sharedticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SharedTicketResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SharedTicketResponse>() {
    /**
     * The positions in this list are the indices that fromJson's when branches use, so reordering
     * it swaps the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sharedTicketGuid",
        "sharedTicketUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "sharedTicketGuid")

    override fun toString(): String = "GeneratedJsonAdapter(${"SharedTicketResponse"})"

    override fun fromJson(reader: JsonReader): SharedTicketResponse {
        var localSharedTicketGuid: String? = null
        var localSharedTicketUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in the list.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, rather than being treated as missing.
                0 -> localSharedTicketGuid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sharedTicketGuid", "sharedTicketGuid", reader)

                1 -> localSharedTicketUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sharedTicketUrl", "sharedTicketUrl", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // If a key repeats, its later value overwrites the earlier one.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key fails here; for example, {"sharedTicketGuid":"a"} throws for
        // sharedTicketUrl.
        return SharedTicketResponse (
            sharedTicketGuid = localSharedTicketGuid ?: throw
                    Util.missingProperty("sharedTicketGuid", "sharedTicketGuid", reader),
            sharedTicketUrl = localSharedTicketUrl ?: throw
                    Util.missingProperty("sharedTicketUrl", "sharedTicketUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SharedTicketResponse?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sharedTicketGuid")
        stringAdapter.toJson(writer, value.sharedTicketGuid)
        writer.name("sharedTicketUrl")
        stringAdapter.toJson(writer, value.sharedTicketUrl)
        writer.endObject()
    }
}
