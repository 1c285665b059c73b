/*
 * Serialises TimeBandEventsResponse, the outer object of this response chain, whose "data" key
 * holds the time band data. Parsing is passed down through TimeBandEventsDataResponse to each
 * TimeBandEventResponse. Reading requires "data" to be present and non-null, and other keys are
 * ignored.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeBandEventsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimeBandEventsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<TimeBandEventsDataResponse> =
        moshi.adapter(
            TimeBandEventsDataResponse::class.java,
            emptySet(),
            "data"
        )

    override fun fromJson(reader: JsonReader): TimeBandEventsResponse {
        var data: TimeBandEventsDataResponse? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages use data_ as the property name, while the JSON name stays data.
                0 -> data = dataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Because data is non-nullable, an absent key throws instead of producing an object with a
        // default value.
        return TimeBandEventsResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )

    }

    override fun toJson(writer: JsonWriter, value: TimeBandEventsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The output always has exactly one key, so fields skipped on read are not kept.
        writer.name("data")
        dataAdapter.toJson(writer, value.data)

        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TimeBandEventsResponse").append(')')
    }

}
