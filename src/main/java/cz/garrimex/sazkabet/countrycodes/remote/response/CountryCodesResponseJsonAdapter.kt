/*
 * Reads and writes the JSON object that wraps the country list. Each element goes through a list
 * adapter that Moshi builds for List<CountryCode>, which uses the CountryCode adapter for every
 * item. Scanning keeps the list in a nullable local and builds the result only after the closing
 * brace, so a missing or null country_codes fails instead of yielding an empty list.
 */
package cz.garrimex.sazkabet.countrycodes.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CountryCodesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CountryCodesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("country_codes")
    /**
     * The type is parameterized as List<CountryCode>, so every array element is decoded by the
     * adapter for CountryCode, and the last argument names the property in error messages.
     */
    private val listOfCountryCodeAdapter: JsonAdapter<List<CountryCode>> =
            moshi.adapter(newParameterizedType(List::class.java, CountryCode::class.java),
            emptySet(), "countryCodes")
    override fun toString(): String {
        // 42 is the label's exact length: 21 + 20 + 1 characters.
        return buildString(42) {
            append("GeneratedJsonAdapter(")
            append("CountryCodesResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CountryCodesResponse {
        var countryCodes_: List<CountryCode>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty JSON array is accepted and gives an empty list; only null or an absent
                // key is rejected.
                0 -> countryCodes_ = listOfCountryCodeAdapter.fromJson(reader) ?: throw unexpectedNull("countryCodes",
                        "country_codes", reader)
                -1 -> {
                    // Any key other than country_codes is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CountryCodesResponse(
            countryCodes = countryCodes_ ?: throw missingProperty("countryCodes", "country_codes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CountryCodesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country_codes")
        listOfCountryCodeAdapter.toJson(writer, value_.countryCodes)
        writer.endObject()
    }
}
