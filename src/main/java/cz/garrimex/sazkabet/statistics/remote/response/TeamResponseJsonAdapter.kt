/*
 * Converts TeamResponse to and from a JSON object with Moshi, mapping each property to a fixed
 * short key such as "sur" or "won_grass". fromJson walks the object's keys once. It routes each
 * key through the options table to a nested list adapter, a CourtSurface adapter or one shared
 * boxed-Int adapter, and builds the object only after endObject. toJson writes all ten keys back
 * in the table's order. The three delegate adapters are taken from the Moshi instance once, in the
 * constructor, and reused by every call.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import velderio.codes.CourtSurface

class TeamResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TeamResponse>() {
    /**
     * selectName returns the index in this order, so it must stay aligned with the when branches
     * in fromJson: "team" is 0, "sur" is 1, and so on through "lost_clay" at 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "team", "sur", "won",
        "lost", "won_grass", "lost_grass",
        "won_hard", "lost_hard", "won_clay",
        "lost_clay"
    )

    private val teamAdapter: JsonAdapter<List<MatchTeamResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MatchTeamResponse::class.java),
        emptySet(), "team"
    )

    private val surfaceAdapter: JsonAdapter<CourtSurface> = moshi.adapter(CourtSurface::class.java, emptySet(), "surface")

    /**
     * One adapter serves all eight win and loss counts, and the "won" string only labels it.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "won")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TeamResponse").append(')')
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): TeamResponse {
        // Each local starts null, so a key absent from the JSON leaves its field null. If a key
        // repeats, the later value overwrites the earlier one.
        var team: List<MatchTeamResponse>? = null
        var surface: CourtSurface? = null
        var won: Int? = null
        var lost: Int? = null
        var wonGrass: Int? = null
        var lostGrass: Int? = null
        var wonHard: Int? = null
        var lostHard: Int? = null
        var wonClay: Int? = null
        var lostClay: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"team":[],"won":3,"x":1}, "team" selects 0 and "won" selects 2. "x" gives -1
            // and is skipped along with its value, which leaves every other count null.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // team is the only required field. An explicit JSON null fails here at once, while
                // a missing key fails only after the whole object has been read.
                0 -> team = teamAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("team", "team", reader)
                1 -> surface = surfaceAdapter.fromJson(reader)
                2 -> won = intAdapter.fromJson(reader)
                3 -> lost = intAdapter.fromJson(reader)
                4 -> wonGrass = intAdapter.fromJson(reader)
                5 -> lostGrass = intAdapter.fromJson(reader)
                6 -> wonHard = intAdapter.fromJson(reader)
                7 -> lostHard = intAdapter.fromJson(reader)
                8 -> wonClay = intAdapter.fromJson(reader)
                9 -> lostClay = intAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TeamResponse(
            team = team ?: throw Util.missingProperty("team", "team", reader),
            surface = surface,
            won = won,
            lost = lost,
            wonGrass = wonGrass,
            lostGrass = lostGrass,
            wonHard = wonHard,
            lostHard = lostHard,
            wonClay = wonClay,
            lostClay = lostClay
        )
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun toJson(writer: JsonWriter, value_: TeamResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every key is written even when its property is null, and how a null appears is left to
        // the delegate adapter and the writer.
        writer.name("team")
        teamAdapter.toJson(writer, value_.team)
        writer.name("sur")
        surfaceAdapter.toJson(writer, value_.surface)
        writer.name("won")
        intAdapter.toJson(writer, value_.won)
        writer.name("lost")
        intAdapter.toJson(writer, value_.lost)
        writer.name("won_grass")
        intAdapter.toJson(writer, value_.wonGrass)
        writer.name("lost_grass")
        intAdapter.toJson(writer, value_.lostGrass)
        writer.name("won_hard")
        intAdapter.toJson(writer, value_.wonHard)
        writer.name("lost_hard")
        intAdapter.toJson(writer, value_.lostHard)
        writer.name("won_clay")
        intAdapter.toJson(writer, value_.wonClay)
        writer.name("lost_clay")
        intAdapter.toJson(writer, value_.lostClay)
        writer.endObject()
    }
}
