/*
 * Converts PricePayload to and from a JSON object with the keys lp_den and lp_num, using one Int
 * adapter for both values. fromJson reads the object's names in a single pass and keeps each
 * recognised value in a nullable local. It builds the payload only after the object is closed, so
 * a missing or null key fails with a Moshi error that names both the Kotlin property and the JSON
 * key. toJson writes the two keys in a fixed order.
 */
package cz.garrimex.sazkabet.mivorio.websocket.model.payloads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PricePayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PricePayload>() {
    /**
     * The index order here matches the selectName branches below: 0 is lp_den and 1 is lp_num.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lp_den", "lp_num")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "lpDen")

    /**
     * If a key appears twice in the object, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): PricePayload {
        var lpDen: Int? = null
        var lpNum: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lpDen =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lpDen",
                            "lp_den",
                            reader
                        )
                }

                1 -> {
                    lpNum =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lpNum",
                            "lp_num",
                            reader
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only here, after the whole object has been read, so key order in the
        // JSON does not matter.
        return PricePayload(
            lpDen = lpDen ?: throw Util.missingProperty("lpDen", "lp_den", reader),
            lpNum = lpNum ?: throw Util.missingProperty("lpNum", "lp_num", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PricePayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lp_den")
        intAdapter.toJson(writer, value.lpDen)
        writer.name("lp_num")
        intAdapter.toJson(writer, value.lpNum)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PricePayload)"
}
