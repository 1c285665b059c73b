/*
 * Converts ExternalId objects to and from JSON with two required keys, "id" and "provider",
 * decoded by a String adapter and a Provider adapter looked up from Moshi. While reading, a JSON
 * null for either key raises an unexpected-null error at once, and a key absent from the object
 * raises a missing-property error after the object has closed. Other keys are skipped. Writing
 * always emits id first and then provider.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import enums.Provider

class ExternalIdJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExternalId>() {
    private val options = JsonReader.Options.of("id", "provider")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )
    private val providerAdapter: JsonAdapter<Provider> =
        moshi.adapter(
            Provider::class.java,
            emptySet(),
            "provider",
        )

    override fun fromJson(reader: JsonReader): ExternalId {
        var _id: String? = null
        var _provider: Provider? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName maps "id" to 0 and "provider" to 1, following their order in options, and
            // -1 marks any other key.
            when (reader.selectName(options)) {
                // id
                0 -> _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // provider
                1 ->
                    _provider =
                        providerAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("provider", "provider", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"x"} reads id, then fails here because provider was never seen;
        // {"provider":…,"id":"x","extra":1} succeeds, with the order of keys ignored.
        val _result =
            ExternalId(
                id = _id ?: throw Util.missingProperty("id", "id", reader),
                provider =
                    _provider
                        ?: throw Util.missingProperty("provider", "provider", reader),
            )
        return _result
    }

    override fun toJson(
        writer: JsonWriter,
        value: ExternalId?,
    ) {
        // A null ExternalId is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // id
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        // provider
        writer.name("provider")
        providerAdapter.toJson(writer, value.provider)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExternalId)"
}
