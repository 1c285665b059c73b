/*
 * Reads and writes StreamResponse, one element of the streams array. Each of its three fields has
 * its own adapter, fetched from Moshi when this adapter is built: ZonedDateTime for
 * expirationDate, String for provider and ValueResponse for the nested value object. fromJson
 * collects the fields into locals in whatever order the keys arrive and skips unknown keys. It
 * then builds the result, throwing if any field was absent, while a JSON null for any field throws
 * at once.
 */
package cz.garrimex.sazkabet.sgd.brivinia.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

@Suppress(
    "DEPRECATION",
    "ACCIDENTAL_OVERRIDE",
    "CONFLICTING_OVERLOADS",
    "RedundantVisibilityModifier"
)
public class StreamResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("expirationDate", "provider",
            "value")

    private val expirationDateAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "expirationDate")

    private val providerAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "provider")

    private val valueAdapter: JsonAdapter<ValueResponse> =
        moshi.adapter(ValueResponse::class.java, emptySet(), "value")

    public override fun fromJson(reader: JsonReader): StreamResponse {
        var expirationDate: ZonedDateTime? = null
        var provider: String? = null
        var value_: ValueResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options order: 0 is expirationDate, 1 is provider and 2 is value.
            // Matching is exact, so a key spelled Provider falls to -1 and is skipped.
            when (reader.selectName(options)) {
                0 -> expirationDate = expirationDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expirationDate", "expirationDate", reader)
                1 -> provider = providerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("provider", "provider", reader)
                2 -> value_ = valueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When several fields are missing, the first one in the order expirationDate, provider,
        // value is the one reported.
        return StreamResponse(
                expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
                        "expirationDate", reader),
                provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
                value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: StreamResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the order expirationDate, provider, value, whatever order
        // they were read in.
        writer.beginObject()
        writer.name("expirationDate")
        expirationDateAdapter.toJson(writer, value_.expirationDate)
        writer.name("provider")
        providerAdapter.toJson(writer, value_.provider)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("StreamResponse").append(')') }
}
