/*
 * Reads and writes the outermost TimeBandEventsResponse object, whose only required key is data.
 * The nested object under data is handed to the TimeBandEventsDataResponse adapter from Moshi,
 * which in turn parses the time band list. A failure deep inside that list therefore propagates
 * out of this fromJson.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeBandEventsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimeBandEventsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val timeBandEventsDataResponseAdapter: JsonAdapter<TimeBandEventsDataResponse> =
        moshi.adapter(TimeBandEventsDataResponse::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): TimeBandEventsResponse {
        var data: TimeBandEventsDataResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages use data_ as the property name and data as the JSON name.
                0 -> data =
                    timeBandEventsDataResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input such as {"other":1} skips other and then fails here, because data never appeared.
        return TimeBandEventsResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TimeBandEventsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        timeBandEventsDataResponseAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 44 equals the length of GeneratedJsonAdapter(TimeBandEventsResponse): 21 plus 22 plus 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TimeBandEventsResponse").append(')')
    }
}
