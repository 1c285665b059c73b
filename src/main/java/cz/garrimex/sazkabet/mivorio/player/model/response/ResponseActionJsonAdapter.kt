/*
 * Converts ResponseAction to and from a JSON object with two required keys, actionTypeRef and
 * href. Each value is handled by an adapter that the constructor gets once from the Moshi
 * instance. fromJson accepts the keys in any order and ignores unknown keys. It throws if a key
 * holds null or is absent. toJson writes both keys in a fixed order.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import betting.RetrieveType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [ResponseAction].
 */
class ResponseActionJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseAction>() {
    /**
     * The option order must match the when branches in fromJson: index 0 is actionTypeRef and
     * index 1 is href.
     */
    private val options = JsonReader.Options.of("actionTypeRef", "href")
    private val actionTypeRefAdapter = moshi.adapter<RetrieveType>(RetrieveType::class.java, emptySet(), "actionTypeRef")
    private val hrefAdapter = moshi.adapter<String>(String::class.java, emptySet(), "href")

    override fun fromJson(reader: JsonReader): ResponseAction {
        var actionTypeRef: RetrieveType? = null
        var href: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one. For example,
                // two href entries "a" then "b" yield href "b".
                0 -> actionTypeRef = actionTypeRefAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("actionTypeRef", "actionTypeRef", reader)
                1 -> href = hrefAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("href", "href", reader)
                -1 -> {
                    // selectName returned -1 for an unknown key, so both the name and its value
                    // are skipped to leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run only after endObject has consumed the whole object, so an absent key is
        // detected here rather than inside the loop.
        if (actionTypeRef == null) throw Util.missingProperty("actionTypeRef", "actionTypeRef", reader)
        if (href == null) throw Util.missingProperty("href", "href", reader)

        return ResponseAction(actionTypeRef, href)
    }

    override fun toJson(writer: JsonWriter, value: ResponseAction?) {
        // Null is rejected instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("actionTypeRef")
        actionTypeRefAdapter.toJson(writer, value.actionTypeRef)
        writer.name("href")
        hrefAdapter.toJson(writer, value.href)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResponseAction)"
}
