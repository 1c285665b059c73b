/*
 * Moshi JSON adapter for ActiveCompetitionsResponse, whose only key is "active". fromJson walks
 * the object, decodes that key's array through a list adapter and skips every other key. It fails
 * if "active" is null or absent. toJson writes the single key.
 */
package cz.garrimex.sazkabet.marathonofbets.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ActiveCompetitionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveCompetitionsResponse>() {

    private val options = JsonReader.Options.of("active")

    /**
     * Types.newParameterizedType keeps the element type that List::class.java alone loses, so
     * Moshi can decode each element as ActiveCompetitionResponse.
     */
    private val listOfAcitiveCompetitionResponseAdapter: JsonAdapter<List<ActiveCompetitionResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ActiveCompetitionResponse::class.java),
            emptySet(),
            "activeCompetitionResponse"
        )

    override fun fromJson(reader: JsonReader): ActiveCompetitionsResponse {
        var activeCompetitionResponse: List<ActiveCompetitionResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array yields an empty list and is accepted; only JSON null throws.
                0 -> activeCompetitionResponse = listOfAcitiveCompetitionResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeCompetitionResponse", "active", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key can only be detected here, after endObject, because the loop cannot know
        // the object lacks it until the object ends.
        return ActiveCompetitionsResponse(
            activeCompetitionResponse = activeCompetitionResponse
                ?: throw Util.missingProperty("activeCompetitionResponse", "active", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ActiveCompetitionsResponse?) {
        if (value == null) {
            // As in the other adapters, wrap with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        listOfAcitiveCompetitionResponseAdapter.toJson(writer, value.activeCompetitionResponse)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ActiveCompetitionsResponse").append(')')
    }
}
