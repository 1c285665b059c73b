/*
 * Converts RowResponse to and from JSON with Moshi. The constructor resolves seven delegate
 * adapters, one per value type. fromJson walks the object once and sends each matched key to one
 * of them, then builds the row after the object closes. toJson writes every property back under
 * the same keys. Keys are matched by index, so the options list, the when branches and the
 * constructor arguments must stay aligned.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velderio.codes.CompetitionType
import velderio.codes.OutcomeResult

/**
 * The Moshi instance is used only to resolve delegates at construction, and the adapter keeps no
 * per-call state.
 */
class RowResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RowResponse>() {
    /**
     * selectName returns a key's position in this list, so "rank" yields 12 and "x_rank" 18.
     * Reordering entries without renumbering the branches would store values in the wrong
     * variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "avg", "avg_for", "avg_against", "g_against", "g_diff", "g_for", "g_serie",
        "lost", "lost_ot", "matches", "perc", "points", "rank", "team", "tie", "under_over",
        "won", "won_ot", "x_rank"
    )
    /**
     * The boxed Double type lets a JSON null come back as a Kotlin null. The last argument names
     * the property in the error raised if no adapter exists for the type.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "avg")
    /**
     * One delegate serves all ten Int? properties, and the name gAgainst is only the error label.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "gAgainst")
    private val listOfFormAdapter: JsonAdapter<List<OutcomeResult?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OutcomeResult::class.java), emptySet(), "gSerie")
    /**
     * Resolved from the Int Java class rather than the boxed type, and used only for the non-null
     * rank.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rank")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "team")
    private val listOfUnderOverResponseAdapter: JsonAdapter<List<UnderOverResponse?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UnderOverResponse::class.java), emptySet(), "underOver")
    private val xRankAdapter: JsonAdapter<CompetitionType?> = moshi.adapter(CompetitionType::class.java, emptySet(), "xRank")

    /**
     * Every property starts as null and is filled when its key appears. An absent optional key
     * therefore stays null, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RowResponse {
        reader.beginObject()
        var avg: Double? = null
        var avgFor: Double? = null
        var avgAgainst: Double? = null
        var gAgainst: Int? = null
        var gDiff: Int? = null
        var gFor: Int? = null
        var gSerie: List<OutcomeResult?>? = null
        var lost: Int? = null
        var lostOt: Int? = null
        var matches: Int? = null
        var perc: Double? = null
        var points: Int? = null
        var rank: Int? = null
        var team: String? = null
        var tie: Int? = null
        var underOver: List<UnderOverResponse?>? = null
        var won: Int? = null
        var wonOt: Int? = null
        var xRank: CompetitionType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> avg = nullableDoubleAdapter.fromJson(reader)
                1 -> avgFor = nullableDoubleAdapter.fromJson(reader)
                2 -> avgAgainst = nullableDoubleAdapter.fromJson(reader)
                3 -> gAgainst = nullableIntAdapter.fromJson(reader)
                4 -> gDiff = nullableIntAdapter.fromJson(reader)
                5 -> gFor = nullableIntAdapter.fromJson(reader)
                6 -> gSerie = listOfFormAdapter.fromJson(reader)
                7 -> lost = nullableIntAdapter.fromJson(reader)
                8 -> lostOt = nullableIntAdapter.fromJson(reader)
                9 -> matches = nullableIntAdapter.fromJson(reader)
                10 -> perc = nullableDoubleAdapter.fromJson(reader)
                11 -> points = nullableIntAdapter.fromJson(reader)
                // A JSON null for rank is rejected at once, with an exception naming the property.
                12 -> rank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)
                13 -> team = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team", "team", reader)
                14 -> tie = nullableIntAdapter.fromJson(reader)
                15 -> underOver = listOfUnderOverResponseAdapter.fromJson(reader)
                16 -> won = nullableIntAdapter.fromJson(reader)
                17 -> wonOt = nullableIntAdapter.fromJson(reader)
                18 -> xRank = xRankAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the missing-property checks, so a row without rank
        // fails only after the whole object is read.
        reader.endObject()
        // For example, an object that has team but no rank key arrives with rank null, and it
        // throws here instead of building a partial row.
        return RowResponse(
            avg, avgFor, avgAgainst, gAgainst, gDiff, gFor, gSerie,
            lost, lostOt, matches, perc, points, rank ?: throw Util.missingProperty("rank", "rank", reader),
            team ?: throw Util.missingProperty("team", "team", reader),
            tie, underOver, won, wonOt, xRank
        )
    }

    /**
     * Writes all nineteen keys in declaration order. Whether null-valued keys appear is up to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RowResponse?) {
        // A null row is rejected. To write null, callers wrap this adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("avg"); nullableDoubleAdapter.toJson(writer, value_.avg)
        writer.name("avg_for"); nullableDoubleAdapter.toJson(writer, value_.avgFor)
        writer.name("avg_against"); nullableDoubleAdapter.toJson(writer, value_.avgAgainst)
        writer.name("g_against"); nullableIntAdapter.toJson(writer, value_.gAgainst)
        writer.name("g_diff"); nullableIntAdapter.toJson(writer, value_.gDiff)
        writer.name("g_for"); nullableIntAdapter.toJson(writer, value_.gFor)
        writer.name("g_serie"); listOfFormAdapter.toJson(writer, value_.gSerie)
        writer.name("lost"); nullableIntAdapter.toJson(writer, value_.lost)
        writer.name("lost_ot"); nullableIntAdapter.toJson(writer, value_.lostOt)
        writer.name("matches"); nullableIntAdapter.toJson(writer, value_.matches)
        writer.name("perc"); nullableDoubleAdapter.toJson(writer, value_.perc)
        writer.name("points"); nullableIntAdapter.toJson(writer, value_.points)
        writer.name("rank"); intAdapter.toJson(writer, value_.rank)
        writer.name("team"); stringAdapter.toJson(writer, value_.team)
        writer.name("tie"); nullableIntAdapter.toJson(writer, value_.tie)
        writer.name("under_over"); listOfUnderOverResponseAdapter.toJson(writer, value_.underOver)
        writer.name("won"); nullableIntAdapter.toJson(writer, value_.won)
        writer.name("won_ot"); nullableIntAdapter.toJson(writer, value_.wonOt)
        writer.name("x_rank"); xRankAdapter.toJson(writer, value_.xRank)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 33 exactly fits "GeneratedJsonAdapter(RowResponse)", which is 21 + 11 + 1
        // characters.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("RowResponse").append(')')
        }
    }
}
