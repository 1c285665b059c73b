/*
 * Reads and writes YellowCardsResponse as a JSON object whose "away" and "home" keys each hold a
 * nested object, which a YellowCardsSideResponse adapter from Moshi decodes. fromJson gathers both
 * sides into nullable locals and builds the response only after the object is closed. toJson
 * writes away before home.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class YellowCardsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<YellowCardsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("away", "home")

    /**
     * Both keys hold the same type, so this one adapter serves both fields.
     */
    private val yellowCardsSideAdapter: JsonAdapter<YellowCardsSideResponse> = moshi.adapter(YellowCardsSideResponse::class.java, emptySet(), "away")

    override fun fromJson(reader: JsonReader): YellowCardsResponse {
        var _reader = reader
        var away: YellowCardsSideResponse? = null
        var home: YellowCardsSideResponse? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A JSON null for either side fails at once, and the error names both the property
                // and the JSON key.
                0 -> away = yellowCardsSideAdapter.fromJson(_reader) ?: throw
                        Util.unexpectedNull("away", "away", _reader)
                1 -> home = yellowCardsSideAdapter.fromJson(_reader) ?: throw
                        Util.unexpectedNull("home", "home", _reader)
                -1 -> {
                    // Unknown keys are skipped whole, nested objects included, so extra fields in
                    // the input do not stop parsing.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return YellowCardsResponse(
                away = away ?: throw Util.missingProperty("away", "away", _reader),
                home = home ?: throw Util.missingProperty("home", "home", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: YellowCardsResponse?) {
        // Null values are rejected here, so a caller that needs to write null must use the
        // nullSafe wrapper, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("away")
        yellowCardsSideAdapter.toJson(writer, value_.away)
        writer.name("home")
        yellowCardsSideAdapter.toJson(writer, value_.home)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"YellowCardsResponse"})"
}
