/*
 * Reads and writes TimeBandEventsDataResponse, the layer between the outer data object and the
 * individual time bands. The list adapter is obtained once from Moshi for List of
 * TimeBandEventResponse, so each element is parsed in turn by that type's adapter. Reading ignores
 * keys other than timeBandEvents and requires that key with a non-null value. Writing emits only
 * that key.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimeBandEventsDataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimeBandEventsDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("timeBandEvents")

    private val listOfTimeBandEventResponseAdapter: JsonAdapter<List<TimeBandEventResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TimeBandEventResponse::class.java
            ),
            emptySet(),
            "timeBandEvents"
        )

    override fun fromJson(reader: JsonReader): TimeBandEventsDataResponse {
        var timeBandEvents: List<TimeBandEventResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull here, whereas an empty array [] is
                // accepted and gives an empty list.
                0 -> timeBandEvents =
                    listOfTimeBandEventResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timeBandEvents", "timeBandEvents", reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimeBandEventsDataResponse(
            timeBandEvents = timeBandEvents ?: throw Util.missingProperty(
                "timeBandEvents",
                "timeBandEvents",
                reader
            )
        )
    }

    /**
     * Writing a null value throws; a nullSafe wrapper is needed to write null.
     */
    override fun toJson(writer: JsonWriter, value: TimeBandEventsDataResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("timeBandEvents")
        listOfTimeBandEventResponseAdapter.toJson(writer, value.timeBandEvents)
        writer.endObject()
    }

    /**
     * 48 is the length of GeneratedJsonAdapter(TimeBandEventsDataResponse): 21 plus 26 plus 1.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("TimeBandEventsDataResponse").append(')')
    }
}
