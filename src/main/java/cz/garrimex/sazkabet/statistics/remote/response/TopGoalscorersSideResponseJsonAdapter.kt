/*
 * Reads and writes TopGoalscorersSideResponse as a JSON object. Shared boxed Int and Float
 * adapters handle the optional stats, and a String adapter handles the required player name.
 * fromJson matches each key against the options table, skips unknown keys with their values, and
 * constructs the result after endObject. toJson emits all five keys in table order.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class TopGoalscorersSideResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TopGoalscorersSideResponse>() {
    /**
     * selectName indices follow this order, from goals at 0 to player at 4, and must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "goals", "asist", "points",
        "points_per_game", "player"
    )

    /**
     * Shared by goals, asists and points; the label names only the first.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "goals")

    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "pointsAvg")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "player")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("TopGoalscorersSideResponse").append(')')
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): TopGoalscorersSideResponse {
        var goals: Int? = null
        var asists: Int? = null
        var points: Int? = null
        var pointsAvg: Float? = null
        // All locals start null, so an absent key leaves its field null, and a repeated key keeps
        // the last value read.
        var player: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> goals = intAdapter.fromJson(reader)
                1 -> asists = intAdapter.fromJson(reader)
                2 -> points = intAdapter.fromJson(reader)
                3 -> pointsAvg = floatAdapter.fromJson(reader)
                // A null player fails immediately with unexpectedNull. A missing player is caught
                // with missingProperty after the object ends, so {"goals":2} throws at that point.
                4 -> player = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("player", "player", reader)
            }
        }
        reader.endObject()
        return TopGoalscorersSideResponse(
            goals = goals,
            asists = asists,
            points = points,
            pointsAvg = pointsAvg,
            player = player ?: throw Util.missingProperty("player", "player", reader)
        )
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun toJson(writer: JsonWriter, value_: TopGoalscorersSideResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // All five keys are written, null stats included; how nulls are emitted is left to the
        // delegate adapters and the writer.
        writer.name("goals")
        intAdapter.toJson(writer, value_.goals)
        writer.name("asist")
        intAdapter.toJson(writer, value_.asists)
        writer.name("points")
        intAdapter.toJson(writer, value_.points)
        writer.name("points_per_game")
        floatAdapter.toJson(writer, value_.pointsAvg)
        writer.name("player")
        stringAdapter.toJson(writer, value_.player)
        writer.endObject()
    }
}
