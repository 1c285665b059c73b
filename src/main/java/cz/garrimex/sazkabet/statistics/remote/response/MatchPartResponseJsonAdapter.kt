/*
 * Reads and writes MatchPartResponse with Moshi's streaming API, passing the single score value to
 * Moshi's String adapter and skipping any other key in the object.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MatchPartResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchPartResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("score")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "score")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MatchPartResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MatchPartResponse {
        // score stays null only if the key never appears, and that becomes a missing-property
        // error after the object closes; a score that is present but null fails earlier with
        // unexpectedNull.
        var score: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score",
                            "score", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumes the key and skipValue consumes its whole value, nested
                    // objects or arrays included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MatchPartResponse(
            score = score ?: throw Util.missingProperty("score", "score", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MatchPartResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("score")
        stringAdapter.toJson(writer, value_.score)
        writer.endObject()
    }
}
