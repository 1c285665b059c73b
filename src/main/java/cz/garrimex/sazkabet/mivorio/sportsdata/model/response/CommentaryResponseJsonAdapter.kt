/*
 * Reads and writes a CommentaryResponse as a JSON object through Moshi. The constructor looks up
 * one list adapter per property. fromJson walks the object once and matches each key against
 * options by position, so the order of names there must stay in step with the when branches.
 * Required lists are checked twice: a JSON null fails as soon as it is read, and a missing key
 * fails after the object closes.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommentaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CommentaryResponse>() {
    /**
     * selectName returns these positions: 0 for facts, 1 for periods and 2 for participants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "facts",
        "periods",
        "participants",
    )

    private val factsAdapter: JsonAdapter<List<FactResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            FactResponse::class.java
        ),
        emptySet(),
        "facts"
    )

    private val periodsAdapter: JsonAdapter<List<PeriodResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PeriodResponse::class.java
        ),
        emptySet(),
        "periods"
    )

    private val participantsAdapter: JsonAdapter<List<ParticipantResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ParticipantResponse::class.java
        ),
        emptySet(),
        "participants"
    )

    override fun fromJson(reader: JsonReader): CommentaryResponse {
        var facts: List<FactResponse>? = null
        var periods: List<PeriodResponse>? = null
        var participants: List<ParticipantResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its earlier value, because each branch simply reassigns
            // the local.
            when (reader.selectName(options)) {
                0 -> facts = factsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("facts", "facts", reader)
                // A JSON null or an absent periods key leaves periods null, which the model
                // allows.
                1 -> periods = periodsAdapter.fromJson(reader)
                2 -> participants = participantsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("participants", "participants", reader)
                -1 -> {
                    // Unknown keys such as "extra" are dropped together with their whole value,
                    // however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"facts":[],"participants":[]} yields two empty lists and a null periods.
        return CommentaryResponse(
            facts = facts ?: throw Util.missingProperty("facts", "facts", reader),
            periods = periods,
            participants = participants ?: throw Util.missingProperty(
                "participants",
                "participants",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: CommentaryResponse?) {
        // Null input throws instead of writing a JSON null, so callers that need null support wrap
        // this adapter with nullSafe().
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

    /**
     * The capacity 40 is the exact length of the result: 21 characters for the prefix, 18 for the
     * type name and 1 for the bracket.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CommentaryResponse").append(')')
    }
}
