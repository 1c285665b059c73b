/*
 * Converts between JSON objects with "year" and "round" keys and YearlyRankingResponse by matching
 * each key to its position in a fixed options table. Each value is handed to a typed adapter taken
 * from the Moshi instance. Reading and writing share only these adapters, which are set once at
 * construction.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class YearlyRankingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<YearlyRankingResponse>() {
    /**
     * The order matters: selectName returns 0 for "year" and 1 for "round", and the branches in
     * fromJson depend on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("year", "round")

    private val yearAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "year")

    private val roundAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "round")

    public override fun fromJson(reader: JsonReader): YearlyRankingResponse {
        var _reader = reader
        var year: Int? = null
        var round: String? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so {"year":2021,"round":"5","x":1} gives
        // year 2021 and round "5", with "x" skipped.
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> year = yearAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("year",
                        "year", _reader)
                1 -> round = roundAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("round",
                        "round", _reader)
                -1 -> {
                    // On -1, selectName has not consumed the name, so the name must be skipped
                    // before its value.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // A key that never appeared throws here, after the whole object has been read, while an
        // explicit JSON null already threw inside the loop.
        return YearlyRankingResponse(
                year = year ?: throw Util.missingProperty("year", "year", _reader),
                round = round ?: throw Util.missingProperty("round", "round", _reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: YearlyRankingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("year")
        yearAdapter.toJson(writer, value_.year)
        writer.name("round")
        roundAdapter.toJson(writer, value_.round)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(${"YearlyRankingResponse"})"
}
