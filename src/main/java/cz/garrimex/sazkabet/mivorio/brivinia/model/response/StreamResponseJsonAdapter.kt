/*
 * Maps StreamResponse to and from a JSON object with expirationDate, provider and value members.
 * Each member has its own delegate: the ZonedDateTime adapter from Moshi for the date, the String
 * adapter for provider and the ValueResponse adapter for value. fromJson collects the three into
 * nullable locals in whatever order they arrive, then builds the object. toJson always writes them
 * in the fixed order expirationDate, provider, value.
 */
package cz.garrimex.sazkabet.mivorio.brivinia.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

internal class StreamResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StreamResponse>() {
    /**
     * The positions here map to selectName results 0, 1 and 2; reordering this list without
     * updating the when branches would route values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expirationDate", "provider", "value")

    private val expirationDateAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "expirationDate")

    private val providerAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "provider")

    private val valueAdapter: JsonAdapter<ValueResponse> =
        moshi.adapter(ValueResponse::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): StreamResponse {
        reader.beginObject()
        var expirationDate: ZonedDateTime? = null
        var provider: String? = null
        var value: ValueResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    expirationDate =
                        expirationDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "expirationDate",
                            "expirationDate",
                            reader,
                        )
                // An explicit null provider is rejected here, while an empty string is accepted.
                1 ->
                    provider =
                        providerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "provider",
                            "provider",
                            reader,
                        )
                // The nested value object is decoded in full by its own adapter before the loop
                // moves on to the next name.
                2 ->
                    value =
                        valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "value__",
                            "value",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing members are checked in declaration order, so an object lacking both provider and
        // value reports provider first.
        return StreamResponse(
            expirationDate =
                expirationDate ?: throw Util.missingProperty(
                    "expirationDate",
                    "expirationDate",
                    reader,
                ),
            provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: StreamResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expirationDate")
        expirationDateAdapter.toJson(writer, value.expirationDate)
        writer.name("provider")
        providerAdapter.toJson(writer, value.provider)
        writer.name("value")
        // value.value reads the nested ValueResponse out of the StreamResponse being written.
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("StreamResponse").append(')')
    }
}
