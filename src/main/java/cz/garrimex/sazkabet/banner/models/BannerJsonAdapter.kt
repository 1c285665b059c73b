/*
 * Converts Banner to and from JSON. Each key is matched against a fixed table of names, and
 * unknown keys are skipped. Required fields fail on an explicit null as well as on absence, and
 * writing emits all three keys.
 */
package cz.garrimex.sazkabet.banner.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class BannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Banner>() {
    /**
     * The index of each name (id = 0, image = 1, link = 2) is what selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val targetUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "targetUrl")

    override fun fromJson(reader: JsonReader): Banner {
        reader.beginObject()
        var id: String? = null
        var imageUrl: String? = null
        var targetUrl: String? = null
        while (reader.hasNext()) {
            // Any key not in the table yields -1. For example, {"id":"a","image":"b","x":1} skips
            // x and leaves targetUrl null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null value fails here with unexpectedNull. A key that never
                // appears fails later with missingProperty. If a key repeats, the last value wins.
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> imageUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("imageUrl", "image", reader)
                // The link may be null or absent, and both cases yield a null targetUrl.
                2 -> targetUrl = targetUrlAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Banner(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image", reader),
            targetUrl = targetUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: Banner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("image")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("link")
        targetUrlAdapter.toJson(writer, value_.targetUrl)
        writer.endObject()
    }

    /**
     * The capacity 28 is exactly the length of "GeneratedJsonAdapter(Banner)".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Banner").append(')')
    }
}
