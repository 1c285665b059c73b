/*
 * Converts UoResponse to and from JSON with the keys "g", "o", "po", "pu" and "u". The required
 * fields use a Double adapter and a non-null Int adapter. po and pu go through a boxed Int
 * adapter, so a JSON null or a missing key leaves them null. The reader routes keys by their index
 * in the options table, skips unknown keys, and checks the three required fields after the object
 * closes. The writer emits all five keys in a fixed order.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("g", "o", "po", "pu", "u")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "g")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "over")

    /**
     * Int::class.javaObjectType is the boxed java.lang.Integer, whose standard Moshi adapter
     * accepts null; Int::class.java would be the primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "po")

    override fun fromJson(reader: JsonReader): UoResponse {
        reader.beginObject()

        var g: Double? = null
        var over: Int? = null
        var po: Int? = null
        var pu: Int? = null
        var under: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> g = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("g", "g", reader)
                // The Kotlin property is "over" but the JSON key is "o", so the error names both.
                1 -> over = intAdapter.fromJson(reader) ?: throw unexpectedNull("over", "o", reader)
                // Neither po nor pu is checked, so null, absence or a repeated key just leaves
                // whatever was last read.
                2 -> po = nullableIntAdapter.fromJson(reader)
                3 -> pu = nullableIntAdapter.fromJson(reader)
                4 -> under = intAdapter.fromJson(reader) ?: throw unexpectedNull("under", "u", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"g":1.5,"o":3,"u":2} the result has po = null and pu = null. Dropping "u" instead
        // throws a missing-property error naming "under" and "u".
        return UoResponse(
            g = g ?: throw missingProperty("g", "g", reader),
            over = over ?: throw missingProperty("over", "o", reader),
            po = po,
            pu = pu,
            under = under ?: throw missingProperty("under", "u", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("g")
        doubleAdapter.toJson(writer, value_.g)
        writer.name("o")
        intAdapter.toJson(writer, value_.over)
        writer.name("po")
        // A null po or pu is still written under its name; whether the key survives depends on the
        // writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.po)
        writer.name("pu")
        nullableIntAdapter.toJson(writer, value_.pu)
        writer.name("u")
        intAdapter.toJson(writer, value_.under)
        writer.endObject()
    }

    /**
     * The capacity 32 equals 21 for the prefix, 10 for "UoResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UoResponse").append(')')
    }
}
