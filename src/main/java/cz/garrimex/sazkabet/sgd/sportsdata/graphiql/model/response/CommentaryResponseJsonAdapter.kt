/*
 * Reads and writes CommentaryResponse as a JSON object with the three list keys facts, periods and
 * participants. Each list is decoded by a list adapter that Moshi builds from the element type
 * when this adapter is created. Element parsing is left to whatever adapters Moshi resolves for
 * FactResponse, PeriodResponse and ParticipantResponse. fromJson accepts the keys in any order and
 * ignores unknown ones. All three lists must be present and non-null, or the read fails with the
 * reader's path.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommentaryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentaryResponse>() {
    /**
     * The branch numbers in fromJson are positions in this list: 0 is facts, 1 is periods and 2 is
     * participants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("facts", "periods",
            "participants")

    private val factsAdapter: JsonAdapter<List<FactResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FactResponse::class.java),
            emptySet(), "facts")

    private val periodsAdapter: JsonAdapter<List<PeriodResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PeriodResponse::class.java),
            emptySet(), "periods")

    private val participantsAdapter: JsonAdapter<List<ParticipantResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ParticipantResponse::class.java),
            emptySet(), "participants")

    override fun fromJson(reader: JsonReader): CommentaryResponse {
        var facts: List<FactResponse>? = null
        var periods: List<PeriodResponse>? = null
        var participants: List<ParticipantResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails immediately, while an empty array [] is accepted and
                // gives an empty list.
                0 -> facts = factsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facts",
                        "facts", reader)
                1 -> periods = periodsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periods",
                        "periods", reader)
                2 -> participants = participantsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("participants", "participants", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value of an unknown key keeps the reader
                    // positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the three keys that was absent is still null here, and the first one checked in
        // the order facts, periods, participants raises the missing-property error.
        return CommentaryResponse(
            facts = facts ?: throw Util.missingProperty("facts", "facts", reader),
            periods = periods ?: throw Util.missingProperty("periods", "periods", reader),
            participants = participants ?: throw Util.missingProperty("participants", "participants", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommentaryResponse?) {
        // A null value is refused; wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("facts")
        factsAdapter.toJson(writer, value.facts)
        writer.name("periods")
        periodsAdapter.toJson(writer, value.periods)
        writer.name("participants")
        participantsAdapter.toJson(writer, value.participants)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommentaryResponse)"
}
