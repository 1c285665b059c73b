/*
 * Reads and writes Attribute by hand on Moshi's streaming API, using two per-field adapters
 * fetched once from the given Moshi. Unlike the response adapter, every field is optional. A
 * missing or null value stays null and never raises an error.
 */
package cz.garrimex.sazkabet.user.accounttermination.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import playerdetails.TerminationReason as SuspensionReason

class AttributeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Attribute>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "IS_BLOCKED",
            "SUSPENSION_REASON"
        )

    /**
     * The boxed Boolean type selects Moshi's nullable Boolean adapter, so a JSON null decodes to
     * null instead of failing.
     */
    private val isBlockedAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isBlocked"
        )

    private val suspensionReasonAdapter: JsonAdapter<SuspensionReason?> =
        moshi.adapter(
            SuspensionReason::class.java,
            emptySet(),
            "suspensionReason"
        )

    override fun fromJson(reader: JsonReader): Attribute {
        var isBlocked: Boolean? = null
        var suspensionReason: SuspensionReason? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Index 0 is IS_BLOCKED and 1 is SUSPENSION_REASON, following the order in options; -1
            // marks an unknown name, which is skipped along with its value.
            when (reader.selectName(options)) {
                0 -> {
                    isBlocked =
                        isBlockedAdapter.fromJson(reader)
                }

                1 -> {
                    suspensionReason =
                        suspensionReasonAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return Attribute(
            isBlocked = isBlocked,
            suspensionReason = suspensionReason
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Attribute?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        // Both names are written even for null values, and whether a null then appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("IS_BLOCKED")
        isBlockedAdapter.toJson(
            writer,
            value_.isBlocked
        )

        writer.name("SUSPENSION_REASON")
        suspensionReasonAdapter.toJson(
            writer,
            value_.suspensionReason
        )

        writer.endObject()
    }

    override fun toString(): String =
        buildString(capacity = 31) {
            append("GeneratedJsonAdapter(")
                .append("Attribute")
                .append(')')
        }
}
