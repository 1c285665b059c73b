/*
 * Converts between PricePayload and a JSON object with the keys lp_den and lp_num, using one Int
 * adapter for both. Reading matches each key to its index in options, skips unknown keys, and
 * fails if either value is null or absent. Writing emits both keys in the same order.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.websock.data.payloads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class PricePayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PricePayload>() {
    /**
     * The index 0 means lp_den and 1 means lp_num, matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "lp_den",
            "lp_num",
        )
    /**
     * Although it is labelled for lpDen, this adapter also reads and writes lpNum.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "lpDen",
        )

    /**
     * For example, {"lp_num":1,"lp_den":2,"x":3} gives lpDen = 2 and lpNum = 1, and x is skipped.
     * {"lp_num":1} throws missingProperty for lpDen and lp_den. If a key is repeated, the last
     * value wins.
     */
    override fun fromJson(reader: JsonReader): PricePayload {
        var lpDen: Int? = null
        var lpNum: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    lpDen =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lpDen", "lp_den", reader)

                1 ->
                    lpNum =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lpNum", "lp_num", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PricePayload(
            lpDen =
                lpDen ?: throw Util.missingProperty("lpDen", "lp_den", reader),
            lpNum =
                lpNum ?: throw Util.missingProperty("lpNum", "lp_num", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PricePayload?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lp_den")
        intAdapter.toJson(writer, value_.lpDen)
        writer.name("lp_num")
        intAdapter.toJson(writer, value_.lpNum)
        writer.endObject()
    }

    /**
     * The capacity of 34 equals the label's length: 21 characters for the prefix, 12 for
     * PricePayload and 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(").append("PricePayload").append(')').toString()
}
