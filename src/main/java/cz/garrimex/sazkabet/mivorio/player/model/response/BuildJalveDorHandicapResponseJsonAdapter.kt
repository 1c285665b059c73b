/*
 * Moshi JsonAdapter that converts JSON objects to BuildJalveDorHandicapResponse and back. Three
 * optional strings go through a nullable String delegate and are taken as read. outcomeRef goes
 * through a non-null delegate and is checked twice: when it is an explicit null, and, after the
 * object closes, when it is absent. toJson writes all four names in declaration order.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BuildJalveDorHandicapResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuildJalveDorHandicapResponse>() {
    /**
     * Indexes 0 to 2 are the nullable handicap fields and 3 is outcomeRef, matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("handicapHigh", "handicapLow",
            "handicapSortRef", "outcomeRef")

    /**
     * Both delegates are requested for String::class.java and differ only in their declared Kotlin
     * type, so fromJson does the null checks for outcomeRef itself.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "handicapHigh")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "outcomeRef")

    override fun fromJson(reader: JsonReader): BuildJalveDorHandicapResponse {
        var handicapHigh: String? = null
        var handicapLow: String? = null
        var handicapSortRef: String? = null
        var outcomeRef: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key and an explicit null both leave these locals null, which the model
                // accepts.
                0 -> handicapHigh = nullableStringAdapter.fromJson(reader)
                1 -> handicapLow = nullableStringAdapter.fromJson(reader)
                2 -> handicapSortRef = nullableStringAdapter.fromJson(reader)
                3 -> outcomeRef = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("outcomeRef",
                        "outcomeRef", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // outcomeRef is the only property that can make construction fail here.
        return BuildJalveDorHandicapResponse(handicapHigh = handicapHigh, handicapLow = handicapLow,
                handicapSortRef = handicapSortRef, outcomeRef = outcomeRef ?: throw
                Util.missingProperty("outcomeRef", "outcomeRef", reader))
    }

    override fun toJson(writer: JsonWriter, value_: BuildJalveDorHandicapResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("handicapHigh")
        // Null handicap values are passed to the delegate, so how they appear in the output
        // depends on the writer's null handling.
        nullableStringAdapter.toJson(writer, value_.handicapHigh)
        writer.name("handicapLow")
        nullableStringAdapter.toJson(writer, value_.handicapLow)
        writer.name("handicapSortRef")
        nullableStringAdapter.toJson(writer, value_.handicapSortRef)
        writer.name("outcomeRef")
        stringAdapter.toJson(writer, value_.outcomeRef)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(50).append("GeneratedJsonAdapter(").append("BuildJalveDorHandicapResponse").append(')').toString()
    }
}
