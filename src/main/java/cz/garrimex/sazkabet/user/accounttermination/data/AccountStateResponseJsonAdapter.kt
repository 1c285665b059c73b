/*
 * Reads and writes AccountStateResponse by hand on Moshi's streaming API. fromJson passes the
 * "Attributes" value to a list adapter built once from the given Moshi and skips all other names.
 * toJson writes that one field back.
 */
package cz.garrimex.sazkabet.user.accounttermination.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AccountStateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountStateResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("Attributes")

    /**
     * The last argument is the property name used in error messages.
     */
    private val attributesAdapter: JsonAdapter<List<Attribute>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Attribute::class.java
            ),
            emptySet(),
            "attributes"
        )

    override fun fromJson(reader: JsonReader): AccountStateResponse {
        var attributes: List<Attribute>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName gives 0 for "Attributes" and -1 for any other name, and a repeated key
            // overwrites the earlier list.
            when (reader.selectName(options)) {
                0 -> {
                    attributes =
                        attributesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "attributes",
                                "Attributes",
                                reader
                            )
                }

                -1 -> {
                    // Skipping the name and then its value leaves the reader on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing key fails here, whereas an explicit JSON null already failed inside the loop.
        return AccountStateResponse(
            attributes = attributes
                ?: throw Util.missingProperty(
                    "attributes",
                    "Attributes",
                    reader
                )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AccountStateResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("Attributes")
        attributesAdapter.toJson(
            writer,
            value_.attributes
        )

        writer.endObject()
    }

    override fun toString(): String =
        buildString(capacity = 42) {
            append("GeneratedJsonAdapter(")
                .append("AccountStateResponse")
                .append(')')
        }
}
