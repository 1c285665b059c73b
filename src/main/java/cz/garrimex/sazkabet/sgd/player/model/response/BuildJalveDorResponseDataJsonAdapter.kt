/*
 * Converts BuildJalveDorResponseData to and from JSON. Each list field has its own adapter built
 * from a parameterized List type, so Moshi resolves an element adapter for each element type once,
 * when this adapter is created. fromJson collects the five fields in any order and throws when
 * outcomes or legs are null or missing. The three optional lists are left null when absent. toJson
 * writes all five names in the same order as the options table.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BuildJalveDorResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuildJalveDorResponseData>() {
    /**
     * Case numbers in fromJson follow this order, so adding a name anywhere but the end shifts the
     * later cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("outcomes", "bets",
            "legs", "nonCombinableLegGroups", "bonuses")


    private val outcomesAdapter: JsonAdapter<List<BuildJalveDorOutcomeResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BuildJalveDorOutcomeResponse::class.java), emptySet(), "outcomes")

    private val betsAdapter: JsonAdapter<List<BuildJalveDorBetResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BuildJalveDorBetResponse::class.java), emptySet(), "bets")

    private val legsAdapter: JsonAdapter<List<BuildLegResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BuildLegResponse::class.java), emptySet(), "legs")

    /**
     * Uses the nested type List<List<String>>, so each inner JSON array is read and written as one
     * group of strings without flattening.
     */
    private val nonCombinableLegGroupsAdapter: JsonAdapter<List<List<String>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "nonCombinableLegGroups")

    private val bonusesAdapter: JsonAdapter<List<BuildBonusesResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BuildBonusesResponse::class.java), emptySet(), "bonuses")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("BuildJalveDorResponseData").append(')')
    }

    override fun fromJson(reader: JsonReader): BuildJalveDorResponseData {
        var outcomes: List<BuildJalveDorOutcomeResponse>? = null
        var bets: List<BuildJalveDorBetResponse>? = null
        var legs: List<BuildLegResponse>? = null
        var nonCombinableLegGroups: List<List<String>>? = null
        var bonuses: List<BuildBonusesResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for outcomes fails immediately, while an empty array is
                // accepted and yields an empty list.
                0 -> outcomes = outcomesAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("outcomes", "outcomes", reader)
                // bets, nonCombinableLegGroups and bonuses take null without a check, so an
                // explicit null and an absent key give the same result.
                1 -> bets = betsAdapter.fromJson(reader)
                2 -> legs = legsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("legs", "legs", reader)
                3 -> nonCombinableLegGroups = nonCombinableLegGroupsAdapter.fromJson(reader)
                4 -> bonuses = bonusesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required lists are checked only after the whole object is read, so {"legs": []} alone
        // throws missingProperty for outcomes.
        return BuildJalveDorResponseData(
                outcomes = outcomes ?: throw Util.missingProperty("outcomes", "outcomes", reader),
                bets = bets,
                legs = legs ?: throw Util.missingProperty("legs", "legs", reader),
                nonCombinableLegGroups = nonCombinableLegGroups,
                bonuses = bonuses
        )
    }

    override fun toJson(writer: JsonWriter, value: BuildJalveDorResponseData?) {
        // Writing a null value is refused here rather than emitting a JSON null; wrap the adapter
        // with nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("outcomes")
        outcomesAdapter.toJson(writer, value.outcomes)

        writer.name("bets")
        betsAdapter.toJson(writer, value.bets)

        writer.name("legs")
        legsAdapter.toJson(writer, value.legs)

        writer.name("nonCombinableLegGroups")
        nonCombinableLegGroupsAdapter.toJson(writer, value.nonCombinableLegGroups)

        writer.name("bonuses")
        bonusesAdapter.toJson(writer, value.bonuses)

        writer.endObject()
    }
}
