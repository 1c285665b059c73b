/*
 * Moshi JSON adapter for UpdateResponse that scans the object's keys once, collects each value
 * into a nullable local, and then builds the model. The two version fields are required and
 * non-null; the other five may be missing or null. Three shared adapters from the given Moshi
 * handle ints, strings and booleans. toJson writes all seven keys in a fixed order.
 */
package cz.garrimex.sazkabet.update.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateResponse>() {
    override fun fromJson(reader: JsonReader): UpdateResponse {
        // Each local stays null until its key is read, which lets the end of the method tell when
        // a required field is absent.
        var softVersion: Int? = null
        var forcedVersion: Int? = null
        var downloadLink: String? = null
        var softMessage: String? = null
        var forcedMessage: String? = null
        var showSoftDialogForGoogle: Boolean? = null
        var distributionPageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index matches the key's position in options, so reordering that list silently
            // remaps fields.
            when (reader.selectName(options)) {
                // A JSON null for either version throws unexpectedNull at once.
                0 -> softVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("softVersion", "soft_version", reader)
                1 -> forcedVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forcedVersion", "forced_version", reader)
                // The string and Boolean fields accept null, so an explicit null behaves the same
                // as an absent key.
                2 -> downloadLink = stringAdapter.fromJson(reader)
                3 -> softMessage = stringAdapter.fromJson(reader)
                4 -> forcedMessage = stringAdapter.fromJson(reader)
                5 -> showSoftDialogForGoogle = booleanAdapter.fromJson(reader)
                6 -> distributionPageUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"soft_version":5,"forced_version":3} yields UpdateResponse(5, 3, null,
        // null, null, null, null), while dropping forced_version makes missingProperty throw.
        return UpdateResponse(
            softVersion = softVersion ?: throw Util.missingProperty("softVersion", "soft_version", reader),
            forcedVersion = forcedVersion ?: throw Util.missingProperty("forcedVersion", "forced_version", reader),
            downloadLink = downloadLink,
            softMessage = softMessage,
            forcedMessage = forcedMessage,
            showSoftDialogForGoogle = showSoftDialogForGoogle,
            distributionPageUrl = distributionPageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("soft_version")
        intAdapter.toJson(writer, value.softVersion)
        writer.name("forced_version")
        intAdapter.toJson(writer, value.forcedVersion)
        writer.name("download_link")
        stringAdapter.toJson(writer, value.downloadLink)
        writer.name("soft_version_message")
        stringAdapter.toJson(writer, value.softMessage)
        writer.name("forced_version_message")
        stringAdapter.toJson(writer, value.forcedMessage)
        writer.name("show_soft_dialog_google_play")
        booleanAdapter.toJson(writer, value.showSoftDialogForGoogle)
        writer.name("distribution_page_url")
        stringAdapter.toJson(writer, value.distributionPageUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("UpdateResponse")
            append(')')
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("soft_version", "forced_version", "download_link", "soft_version_message", "forced_version_message", "show_soft_dialog_google_play", "distribution_page_url")

    /**
     * One primitive Int adapter serves both version fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "softVersion")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "downloadLink")

    /**
     * Boolean's boxed Java type is used so the adapter can return null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showSoftDialogForGoogle")
}
