/*
 * Reads and writes CarouselBannersResponse as a JSON object whose only known key is slides,
 * handing the list to a List<CarouselBanner> adapter taken from Moshi. fromJson skips every other
 * key and requires slides to be present and non-null. toJson writes just that one key.
 */
package cz.garrimex.sazkabet.banner.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CarouselBannersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarouselBannersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("slides")

    /**
     * Types.newParameterizedType keeps the CarouselBanner element type, so each element is read as
     * a CarouselBanner rather than as an untyped value.
     */
    private val bannersAdapter: JsonAdapter<List<CarouselBanner>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CarouselBanner::class.java
        ),
        emptySet(), "banners"
    )

    override fun fromJson(reader: JsonReader): CarouselBannersResponse {
        var banners: List<CarouselBanner>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result for slides throws unexpectedNull, while an empty array still gives
                // an empty list.
                0 -> banners = bannersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banners",
                    "slides", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarouselBannersResponse(
            banners = banners
                ?: throw Util.missingProperty("banners", "slides", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CarouselBannersResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slides")
        bannersAdapter.toJson(writer, value.banners)
        writer.endObject()
    }

    /**
     * The capacity of 45 matches the built text: 21 characters for the prefix, 23 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CarouselBannersResponse").append(')')
    }
}
