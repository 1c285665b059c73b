/*
 * Reads and writes a CustomMarkets object as a JSON object with one "custom_markets" array,
 * handing the list to the adapter Moshi resolves for List<CustomMarketForSport>. The Moshi
 * instance is used only at construction, to look up that list adapter. fromJson walks the object's
 * keys, keeps the value of "custom_markets", skips every other key, and throws if that key is
 * absent or null. toJson writes back the same single key.
 */
package cz.garrimex.sazkabet.remoteconfig.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomMarketsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomMarkets>() {
    private val options: JsonReader.Options = JsonReader.Options.of("custom_markets")

    private val customMarketsAdapter: JsonAdapter<List<CustomMarketForSport>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CustomMarketForSport::class.java), emptySet(), "customMarkets")

    /**
     * The capacity 35 is the exact result length: 21 characters of prefix, 13 of the type name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CustomMarkets").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomMarkets {
        reader.beginObject()
        // Stays null until the key is seen; if the key appears twice, the later value replaces the
        // earlier one.
        var customMarkets: List<CustomMarketForSport>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null here throws at once instead of being stored, because the
                    // property is non-null.
                    customMarkets = customMarketsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "customMarkets",
                            "custom_markets",
                            reader
                        )
                }
                else -> {
                    // An unknown pair is dropped, so {"x":1,"custom_markets":[]} still yields an
                    // empty list.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted, but an object without the key throws missingProperty after
        // the whole object has been consumed.
        return CustomMarkets(
            customMarkets = (customMarkets ?: throw Util.missingProperty(
                "customMarkets",
                "custom_markets",
                reader
            )))
    }

    override fun toJson(writer: JsonWriter, value_: CustomMarkets?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("custom_markets")
        customMarketsAdapter.toJson(writer, value_.customMarkets)
        writer.endObject()
    }
}
