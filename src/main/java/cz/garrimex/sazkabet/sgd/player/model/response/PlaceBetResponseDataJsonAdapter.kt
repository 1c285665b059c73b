/*
 * Converts PlaceBetResponseData to and from JSON with Moshi. The constructor asks the Moshi
 * instance for one adapter per field, and both directions pass each value through that field's
 * adapter. fromJson matches keys against a fixed name list, stores each value in a nullable local,
 * and builds the object only after the closing brace, so it can report both explicit nulls and
 * absent keys. toJson writes all four keys in a fixed order.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import betting.BetStatus
import com.squareup.moshi.internal.Util

class PlaceBetResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceBetResponseData>() {
    /**
     * The position of each name here is the index that selectName returns, so the order must match
     * the when branches 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "pollPeriod", "outcomes")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val statusAdapter: JsonAdapter<BetStatus> = moshi.adapter(BetStatus::class.java, emptySet(), "status")
    /**
     * Asking for the boxed Long type gives an adapter that can read and write JSON null, which the
     * optional pollPeriod needs.
     */
    private val pollPeriodAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "pollPeriod")
    private val outcomesAdapter: JsonAdapter<List<PlaceBetResponseOutcome>> = moshi.adapter(Types.newParameterizedType(List::class.java, PlaceBetResponseOutcome::class.java), emptySet(), "outcomes")

    override fun fromJson(reader: JsonReader): PlaceBetResponseData {
        reader.beginObject()
        var id: String? = null
        var status: BetStatus? = null
        var pollPeriod: Long? = null
        var outcomes: List<PlaceBetResponseOutcome>? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that key and its value are
            // skipped. Extra fields in the payload are therefore ignored rather than failing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null id throws unexpectedNull here, while an absent id is caught
                // later by missingProperty. If a key appears twice, the later value overwrites the
                // earlier one.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                // A null or absent pollPeriod both leave the local null, and neither is rejected.
                2 -> pollPeriod = pollPeriodAdapter.fromJson(reader)
                3 -> outcomes = outcomesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outcomes", "outcomes", reader)
            }
        }
        reader.endObject()
        // For example, {"id":"a","status":…,"outcomes":[]} yields pollPeriod null. If outcomes is
        // omitted, missingProperty is thrown.
        return PlaceBetResponseData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            pollPeriod = pollPeriod,
            outcomes = outcomes ?: throw Util.missingProperty("outcomes", "outcomes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PlaceBetResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("pollPeriod")
        // A null pollPeriod goes to the boxed adapter, so the writer's null-serialization setting
        // decides whether the key appears.
        pollPeriodAdapter.toJson(writer, value.pollPeriod)
        writer.name("outcomes")
        outcomesAdapter.toJson(writer, value.outcomes)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(")
            append("PlaceBetResponseData")
            append(')')
        }
    }
}
