/*
 * Moshi JSON adapter for ActiveCompetitionResponse. fromJson reads the three keys in any order
 * into nullable locals and skips unknown keys. Only after the object closes does it build the
 * result, failing on any key that never appeared. toJson writes the keys in a fixed order. Each
 * field goes through an adapter fetched once from the given Moshi at construction, so the state
 * text is handled by whatever CompetitionState adapter that Moshi holds.
 */
package cz.garrimex.sazkabet.marathonofbets.model.response

import domain.CompetitionState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ActiveCompetitionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveCompetitionResponse>() {

    /**
     * The positions here are the numbers the when branches match, so reordering these names swaps
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_marathon", "slug", "state")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isMarathon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slug")

    private val stateAdapter: JsonAdapter<CompetitionState> = moshi.adapter(CompetitionState::class.java, emptySet(), "state")

    override fun fromJson(reader: JsonReader): ActiveCompetitionResponse {
        var isMarathon: Boolean? = null
        var slug: String? = null
        var state: CompetitionState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent key fails later at the
                // build step.
                0 -> isMarathon = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isMarathon", "is_marathon", reader
                )
                1 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
                2 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well, even a nested object or array, leaves the reader
                    // at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActiveCompetitionResponse(
            isMarathon = isMarathon
                ?: throw Util.missingProperty("isMarathon", "is_marathon", reader),
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ActiveCompetitionResponse?) {
        if (value == null) {
            // Null is refused here; wrapping the adapter with nullSafe() writes JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_marathon")
        booleanAdapter.toJson(writer, value.isMarathon)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ActiveCompetitionResponse").append(')')
    }
}
