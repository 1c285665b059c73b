/*
 * Converts the four-field YellowCardsSideResponse to and from JSON, mapping the "avg_m" key to
 * avgM and the other keys to properties of the same name. One primitive double adapter handles
 * avgM, and one primitive int adapter is shared by away, home and tot. fromJson fills nullable
 * locals in whatever order the keys arrive and checks that every field is present only after the
 * object ends. toJson writes the keys in the fixed order avg_m, away, home, tot.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class YellowCardsSideResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<YellowCardsSideResponse>() {
    /**
     * Indices 0 to 3 here must line up with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avg_m", "away", "home", "tot")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "avgM")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "away")

    override fun fromJson(reader: JsonReader): YellowCardsSideResponse {
        var _reader = reader
        var avgM: Double? = null
        var away: Int? = null
        var home: Int? = null
        var tot: Int? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // Errors give the Kotlin name avgM alongside the JSON key avg_m, so a message
                // shows both.
                0 -> avgM = doubleAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("avgM",
                        "avg_m", _reader)
                1 -> away = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("away",
                        "away", _reader)
                2 -> home = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("home",
                        "home", _reader)
                3 -> tot = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("tot",
                        "tot", _reader)
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // For {"avg_m":1.5,"away":2,"home":3,"tot":5} this builds avgM 1.5, away 2, home 3 and tot
        // 5, and leaving out "tot" makes this step throw.
        return YellowCardsSideResponse(
                avgM = avgM ?: throw Util.missingProperty("avgM", "avg_m", _reader),
                away = away ?: throw Util.missingProperty("away", "away", _reader),
                home = home ?: throw Util.missingProperty("home", "home", _reader),
                tot = tot ?: throw Util.missingProperty("tot", "tot", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: YellowCardsSideResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avg_m")
        doubleAdapter.toJson(writer, value_.avgM)
        writer.name("away")
        intAdapter.toJson(writer, value_.away)
        writer.name("home")
        intAdapter.toJson(writer, value_.home)
        writer.name("tot")
        intAdapter.toJson(writer, value_.tot)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"YellowCardsSideResponse"})"
}
