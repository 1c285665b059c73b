/*
 * Converts CashoutStreamResponse to and from JSON by passing each field to a nested adapter that
 * is fetched from Moshi once, at construction. fromJson walks the object's names, matches them
 * against a prebuilt options table and gathers data and player into locals, so key order in the
 * JSON does not matter. toJson writes the two keys in a fixed order. Both keys must be present and
 * non-null, and unknown keys are skipped.
 */
package cz.garrimex.sazkabet.sgd.brivinia.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "ACCIDENTAL_OVERRIDE",
    "CONFLICTING_OVERLOADS",
    "RedundantVisibilityModifier"
)
public class CashoutStreamResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CashoutStreamResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "player")

    private val dataResponseAdapter: JsonAdapter<DataResponse> =
        moshi.adapter(DataResponse::class.java, emptySet(), "data")

    private val playerResponseAdapter: JsonAdapter<PlayerResponse> =
        moshi.adapter(PlayerResponse::class.java, emptySet(), "player")

    public override fun fromJson(reader: JsonReader): CashoutStreamResponse {
        var data_: DataResponse? = null
        var player: PlayerResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options (0 for data, 1 for player) or -1
            // otherwise. For example, {"extra":1,"data":{...},"player":{...}} skips extra and
            // fills both locals.
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> data_ = dataResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> player = playerResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("player", "player", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null. That case is reported as a missing
        // property rather than an unexpected null.
        return CashoutStreamResponse(
                data = data_ ?: throw Util.missingProperty("data_", "data", reader),
                player = player ?: throw Util.missingProperty("player", "player", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CashoutStreamResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataResponseAdapter.toJson(writer, value_.data)
        writer.name("player")
        playerResponseAdapter.toJson(writer, value_.player)
        writer.endObject()
    }

    public override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("BriviNiaResponse").append(')') }
}
