/*
 * Reads and writes DataResponse as a JSON object with a single streams array. Each array element
 * goes through whatever adapter Moshi resolves for StreamResponse. fromJson keeps the array in a
 * local and builds the result only after the object closes, skipping unknown keys along the way.
 */
package cz.garrimex.sazkabet.sgd.brivinia.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "ACCIDENTAL_OVERRIDE",
    "CONFLICTING_OVERLOADS",
    "RedundantVisibilityModifier"
)
public class DataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("streams")

    /**
     * Passing StreamResponse as the element type lets Moshi decode elements as StreamResponse
     * rather than as untyped values.
     */
    private val streamsAdapter: JsonAdapter<List<StreamResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            StreamResponse::class.java), emptySet(), "streams")

    public override fun fromJson(reader: JsonReader): DataResponse {
        var streams: List<StreamResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> streams = streamsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("streams", "streams", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted and gives an empty list. Only an absent or null streams value
        // fails.
        return DataResponse(
                streams = streams ?: throw Util.missingProperty("streams", "streams", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streams")
        streamsAdapter.toJson(writer, value_.streams)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("DataResponse").append(')') }
}
