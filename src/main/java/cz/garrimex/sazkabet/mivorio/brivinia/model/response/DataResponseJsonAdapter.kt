/*
 * Reads and writes DataResponse as a JSON object with a single streams array, handing each element
 * to the adapter Moshi supplies for List<StreamResponse>. Reading loops over the object's names,
 * keeps the decoded list, and ignores unknown names. It checks that streams was present only after
 * the object closes.
 */
package cz.garrimex.sazkabet.mivorio.brivinia.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("streams")

    /**
     * A parameterized List<StreamResponse> type is needed so that Moshi resolves a collection
     * adapter that decodes each element as a StreamResponse rather than as a raw value.
     */
    private val streamsAdapter: JsonAdapter<List<StreamResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StreamResponse::class.java,
            ),
            emptySet(),
            "streams",
        )

    override fun fromJson(reader: JsonReader): DataResponse {
        reader.beginObject()
        var streams: List<StreamResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null array fails here, while an empty array yields an empty list and
                // passes.
                0 ->
                    streams =
                        streamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "streams",
                            "streams",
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
        // If there is no streams member, the local is still null and triggers a missing-property
        // error.
        return DataResponse(
            streams = streams ?: throw Util.missingProperty("streams", "streams", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DataResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streams")
        streamsAdapter.toJson(writer, value.streams)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("DataResponse").append(')')
    }
}
