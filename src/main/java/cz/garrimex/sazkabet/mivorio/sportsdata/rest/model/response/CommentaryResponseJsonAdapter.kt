/*
 * Converts CommentaryResponse to and from JSON by handing each list to a Moshi adapter for its
 * parameterized element type, built once per adapter instance. fromJson reads one object, fills a
 * local for each recognised key and skips the others, then requires every list before it builds
 * the response. toJson writes facts, periods and participants in that order.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class CommentaryResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CommentaryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("facts",
            "periods",
            "participants")

    /**
     * Element adapters are looked up here, when the adapter is built, not on each parse.
     */
    private val factsAdapter: JsonAdapter<List<FactResponse>> =
            moshi.adapter<List<FactResponse>>(Types.newParameterizedType(List::class.java,
            FactResponse::class.java), emptySet(), "facts")

    private val periodsAdapter: JsonAdapter<List<PeriodResponse>> =
            moshi.adapter<List<PeriodResponse>>(Types.newParameterizedType(List::class.java,
            PeriodResponse::class.java), emptySet(), "periods")

    private val participantsAdapter: JsonAdapter<List<ParticipantResponse>> =
            moshi.adapter<List<ParticipantResponse>>(Types.newParameterizedType(List::class.java,
            ParticipantResponse::class.java), emptySet(), "participants")

    override fun fromJson(reader: JsonReader): CommentaryResponse {
        var facts: List<FactResponse>? = null
        var periods: List<PeriodResponse>? = null
        var participants: List<ParticipantResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null list is an error, not an empty list: {"facts":null} fails here.
                0 -> facts = factsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facts",
                        "facts", reader)
                1 -> periods = periodsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periods",
                        "periods", reader)
                2 -> participants = participantsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("participants", "participants", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName then skipValue discards both halves of an unknown entry, so the
                    // next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so with facts and periods both absent the error names
        // facts.
        return CommentaryResponse(
                facts = facts ?: throw Util.missingProperty("facts", "facts", reader),
                periods = periods ?: throw Util.missingProperty("periods", "periods", reader),
                participants = participants ?: throw Util.missingProperty("participants",
                        "participants", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommentaryResponse?) {
        // Writing a null needs the nullSafe wrapper; this adapter on its own rejects it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("facts")
        factsAdapter.toJson(writer, value_.facts)
        writer.name("periods")
        periodsAdapter.toJson(writer, value_.periods)
        writer.name("participants")
        participantsAdapter.toJson(writer, value_.participants)
        writer.endObject()
    }

    /**
     * Capacity 40 is 21 prefix characters, 18 for CommentaryResponse and the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CommentaryResponse").append(')')
    }
}
