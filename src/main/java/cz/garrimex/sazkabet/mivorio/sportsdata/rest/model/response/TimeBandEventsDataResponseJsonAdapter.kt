/*
 * Reads and writes TimeBandEventsDataResponse as a JSON object whose only known key is
 * "timeBandEvents". The array is handed to a Moshi list adapter, which parses each element as a
 * TimeBandEventResponse. fromJson loops over the object's keys, so a repeated key overwrites the
 * earlier value and unknown keys are skipped.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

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

    /**
     * The list adapter is resolved once, when this adapter is built, and is not looked up again on
     * each fromJson or toJson call.
     */
    private val timeBandEventsAdapter: JsonAdapter<List<TimeBandEventResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, TimeBandEventResponse::class.java
            ),
            emptySet(),
            "timeBandEvents"
        )

    override fun fromJson(reader: JsonReader): TimeBandEventsDataResponse {
        var timeBandEvents: List<TimeBandEventResponse>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timeBandEvents = timeBandEventsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeBandEvents", "timeBandEvents", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the loop never saw the key, as with input {}, this throws a missing-property error
        // that names timeBandEvents.
        return TimeBandEventsDataResponse(
            timeBandEvents = timeBandEvents ?: throw Util.missingProperty(
                "timeBandEvents",
                "timeBandEvents",
                reader
            )
        )

    }

    override fun toJson(writer: JsonWriter, value: TimeBandEventsDataResponse?) {
        // A null value is refused here; callers that need to write null must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("timeBandEvents")
        timeBandEventsAdapter.toJson(writer, value.timeBandEvents)

        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("TimeBandEventsDataResponse").append(')')
    }

}
