/*
 * Reads and writes UnderOverResponse as a JSON object with keys "hcp", "o" and "u". Each key is
 * matched through the options table and its value is read by a shared Double or Int adapter, while
 * unknown keys are skipped. Once the object ends, any field left unset raises a missing-property
 * error that names it. Writing emits the three keys in the same fixed order.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UnderOverResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnderOverResponse>() {
    /**
     * Indices 0, 1 and 2 of this list are the branch numbers in fromJson, so reordering the names
     * would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hcp", "o", "u")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "hcp")

    /**
     * This one Int adapter serves both "o" and "u".
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "o")

    override fun fromJson(reader: JsonReader): UnderOverResponse {
        reader.beginObject()

        var hcp: Double? = null
        // The locals are called over and under, but the properties and JSON keys are "o" and "u",
        // so the error messages use "o" and "u".
        var over: Int? = null
        var under: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hcp = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("hcp", "hcp", reader)
                1 -> over = intAdapter.fromJson(reader) ?: throw unexpectedNull("o", "o", reader)
                2 -> under = intAdapter.fromJson(reader) ?: throw unexpectedNull("u", "u", reader)
                -1 -> {
                    // An unmatched name is left unconsumed by selectName, so both it and its value
                    // are skipped explicitly.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each required field is checked only after endObject, so for {"hcp":2.5,"o":4} the error
        // reports a missing "u".
        return UnderOverResponse(
            hcp = hcp ?: throw missingProperty("hcp", "hcp", reader),
            o = over ?: throw missingProperty("o", "o", reader),
            u = under ?: throw missingProperty("u", "u", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnderOverResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hcp")
        doubleAdapter.toJson(writer, value_.hcp)
        writer.name("o")
        intAdapter.toJson(writer, value_.o)
        writer.name("u")
        intAdapter.toJson(writer, value_.u)
        writer.endObject()
    }

    /**
     * The capacity 39 equals 21 for the prefix, 17 for "UnderOverResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UnderOverResponse").append(')')
    }
}
