/*
 * Reads and writes PlaceBetLegsHandicapRequest as a JSON object whose keys match its property
 * names. Only outcomeRef is required. The two doubles and the sort reference may be absent or
 * null, and then they stay null. A null outcomeRef throws as soon as it is read, and a missing one
 * throws once the object has ended. Keys are read in any order, and unknown keys are skipped.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PlaceBetLegsHandicapRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<PlaceBetLegsHandicapRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("handicapHigh", "handicapLow",
            "handicapSortRef", "outcomeRef")

    /**
     * One adapter serves both handicapHigh and handicapLow. The boxed Java Double type is
     * requested so that the value can be null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "handicapHigh")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "handicapSortRef")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "outcomeRef")

    override fun toString(): String = "GeneratedJsonAdapter(${"PlaceBetLegsHandicapRequest"})"

    override fun fromJson(reader: JsonReader): PlaceBetLegsHandicapRequest {
        var handicapHigh: Double? = null
        var handicapLow: Double? = null
        var handicapSortRef: String? = null
        var outcomeRef: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> handicapHigh = nullableDoubleAdapter.fromJson(reader)
                1 -> handicapLow = nullableDoubleAdapter.fromJson(reader)
                2 -> handicapSortRef = nullableStringAdapter.fromJson(reader)
                // A JSON null is rejected here rather than stored, because the property is a
                // non-null Int.
                3 -> outcomeRef = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("outcomeRef", "outcomeRef", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"outcomeRef":2,"handicapLow":-1.5} gives handicapLow -1.5, outcomeRef 2,
        // and null for handicapHigh and handicapSortRef. {"handicapLow":-1.5} on its own throws
        // missingProperty for outcomeRef.
        return PlaceBetLegsHandicapRequest(
                handicapHigh = handicapHigh,
                handicapLow = handicapLow,
                handicapSortRef = handicapSortRef,
                outcomeRef = outcomeRef ?: throw Util.missingProperty("outcomeRef", "outcomeRef",
                        reader)
        )
    }

    /**
     * Rejects a null value rather than writing JSON null. The four keys are written in this fixed
     * order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value: PlaceBetLegsHandicapRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("handicapHigh")
        nullableDoubleAdapter.toJson(writer, value.handicapHigh)
        writer.name("handicapLow")
        nullableDoubleAdapter.toJson(writer, value.handicapLow)
        writer.name("handicapSortRef")
        nullableStringAdapter.toJson(writer, value.handicapSortRef)
        writer.name("outcomeRef")
        intAdapter.toJson(writer, value.outcomeRef)
        writer.endObject()
    }
}
