/*
 * Reads and writes CarouselBanner as a JSON object with the keys image and link, handing each
 * value to a String adapter taken from the Moshi instance. fromJson collects the fields into local
 * variables in whatever key order they arrive and builds the banner after the object ends. toJson
 * writes both keys in a fixed order.
 */
package cz.garrimex.sazkabet.banner.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarouselBannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarouselBanner>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image", "link")

    private val imageUrlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    private val targetUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "targetUrl")

    override fun fromJson(reader: JsonReader): CarouselBanner {
        var imageUrl: String? = null
        var targetUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for image, 1 for link) or -1 for
            // any other key; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> imageUrl = imageUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageUrl",
                    "image",
                    reader
                )
                1 -> targetUrl = targetUrlAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key needs both its name and its value skipped, so that the next
                    // hasNext call sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without image, such as {"link":"x"}, fails here, while a missing link just
        // leaves targetUrl null.
        return CarouselBanner(
            imageUrl = imageUrl
                ?: throw Util.missingProperty("imageUrl", "image", reader),
            targetUrl = targetUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: CarouselBanner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageUrlAdapter.toJson(writer, value.imageUrl)
        writer.name("link")
        targetUrlAdapter.toJson(writer, value.targetUrl)
        writer.endObject()
    }

    /**
     * The capacity of 36 matches the built text: 21 characters for the prefix, 14 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CarouselBanner").append(')')
    }
}
