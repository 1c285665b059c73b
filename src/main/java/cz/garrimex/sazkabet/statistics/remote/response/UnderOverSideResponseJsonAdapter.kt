/*
 * Converts UnderOverSideResponse to and from JSON with the keys "avg" and "uo". The list goes
 * through a List<UoResponse> adapter that Moshi resolves from a parameterized type, and that
 * adapter reads each element with UoResponse's own adapter. Unknown keys are skipped. Both fields
 * must be present and non-null by the time the object closes, or fromJson throws.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UnderOverSideResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnderOverSideResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("avg", "uo")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "avg")

    /**
     * The parameterized type tells Moshi the element type. A raw List lookup would not decode each
     * entry as a UoResponse.
     */
    private val uoListAdapter: JsonAdapter<List<UoResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UoResponse::class.java),
            emptySet(),
            "uo",
        )

    override fun fromJson(reader: JsonReader): UnderOverSideResponse {
        reader.beginObject()

        var avg: Double? = null
        var uo: List<UoResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> avg = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("avg", "avg", reader)
                // An empty array is accepted and gives an empty list; only null or an absent key
                // is rejected.
                1 -> uo = uoListAdapter.fromJson(reader) ?: throw unexpectedNull("uo", "uo", reader)
                -1 -> {
                    reader.skipName()
                    // Skips the unmatched name and then its entire value, including any nested
                    // arrays or objects.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UnderOverSideResponse(
            avg = avg ?: throw missingProperty("avg", "avg", reader),
            uo = uo ?: throw missingProperty("uo", "uo", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnderOverSideResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avg")
        doubleAdapter.toJson(writer, value_.avg)
        writer.name("uo")
        uoListAdapter.toJson(writer, value_.uo)
        writer.endObject()
    }

    /**
     * The capacity 43 equals 21 for the prefix, 21 for "UnderOverSideResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UnderOverSideResponse").append(')')
    }
}
