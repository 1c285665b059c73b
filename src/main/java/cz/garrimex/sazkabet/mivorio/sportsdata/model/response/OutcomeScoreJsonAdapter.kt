/*
 * Reads and writes OutcomeScore as a JSON object with two integer keys, home and away, using one
 * int adapter from the supplied Moshi instance for both. fromJson gathers values into nullable
 * locals and skips unknown keys. It constructs the score only after the object closes, throwing if
 * either key is absent or read as null. toJson writes both keys in a fixed order.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OutcomeScoreJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OutcomeScore>() {
    override fun toJson(
        writer: JsonWriter,
        value: OutcomeScore?,
    ) {
        // A null score is rejected instead of being written as JSON null; wrap the adapter with
        // nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("home")
        intAdapter.toJson(writer, value.home)
        writer.name("away")
        intAdapter.toJson(writer, value.away)
        writer.endObject()
    }

    /**
     * Index 0 is home and 1 is away, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("home", "away")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "home")

    override fun fromJson(reader: JsonReader): OutcomeScore {
        reader.beginObject()
        var home: Int? = null
        var away: Int? = null
        // A repeated key overwrites the earlier value; for example, {"home":2,"away":1,"home":3}
        // gives home 3 and away 1.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> home =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "home",
                        "home",
                        reader,
                    )

                1 -> away =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "away",
                        "away",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values are required; an absent key throws via Util.missingProperty, naming that
        // property.
        return OutcomeScore(
            home =
                home ?: throw Util.missingProperty(
                    "home",
                    "home",
                    reader,
                ),
            away =
                away ?: throw Util.missingProperty(
                    "away",
                    "away",
                    reader,
                ),
        )
    }

    public override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("OutcomeScore").append(')')
        }
}
