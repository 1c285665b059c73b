/*
 * Converts TopPlayersResponse to and from JSON, reading the "away" and "home" arrays through one
 * shared list adapter. The list's elements are decoded by whatever adapter Moshi supplies for
 * TopGoalscorersSideResponse. fromJson requires both keys and skips any others, and toJson writes
 * away first, then home.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class TopPlayersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TopPlayersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "away", "home"
    )

    /**
     * One adapter serves both lists because they share an element type; "away" is only its label.
     */
    private val listAdapter: JsonAdapter<List<TopGoalscorersSideResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TopGoalscorersSideResponse::class.java),
        emptySet(), "away"
    )

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TopPlayersResponse").append(')')
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): TopPlayersResponse {
        var away: List<TopGoalscorersSideResponse>? = null
        var home: List<TopGoalscorersSideResponse>? = null
        // Required keys are checked in two stages. An explicit null throws while reading, and an
        // absent key throws when the result is built, with away checked before home. For
        // {"home":[]} the error therefore names "away".
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> away = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("away", "away", reader)
                1 -> home = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("home", "home", reader)
            }
        }
        reader.endObject()
        return TopPlayersResponse(
            away = away ?: throw Util.missingProperty("away", "away", reader),
            home = home ?: throw Util.missingProperty("home", "home", reader)
        )
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun toJson(writer: JsonWriter, value_: TopPlayersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The output order is fixed, whatever order the keys had in the input.
        writer.name("away")
        listAdapter.toJson(writer, value_.away)
        writer.name("home")
        listAdapter.toJson(writer, value_.home)
        writer.endObject()
    }
}
