/*
 * Converts ExternalId to and from a JSON object with the keys "id" and "provider", both required.
 * Reading stores each value in a local variable through its delegate adapter, skips unknown keys,
 * and builds the object only after the closing brace. Writing emits the two keys in the same
 * order.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import app.betting3.ExternalIdProvider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ExternalIdJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "provider")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val providerAdapter: JsonAdapter<ExternalIdProvider> =
            moshi.adapter(ExternalIdProvider::class.java, emptySet(), "provider")

    override fun fromJson(reader: JsonReader): ExternalId {
        var id_: String? = null
        var provider: ExternalIdProvider? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under either key throws at once; an absent key is caught only after
                // the loop ends.
                0 -> id_ = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> provider = providerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("provider", "provider", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Given {"id":"x"} alone, the id check passes, provider is still null, and the provider
        // check throws.
        return ExternalId(
                id = id_ ?: throw Util.missingProperty("id", "id", reader),
                provider = provider ?: throw Util.missingProperty("provider", "provider", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExternalId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("provider")
        providerAdapter.toJson(writer, value_.provider)
        writer.endObject()
    }

    /**
     * 32 is the exact length of "GeneratedJsonAdapter(ExternalId)": 21 + 10 + 1 characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ExternalId")
        append(')')
    }
}
