/*
 * Converts BuildJalveDorResponseData to and from JSON. It holds one adapter per field, built from
 * parameterized List types so that Moshi resolves the element adapters, including
 * BuildBonusesResponse for bonuses. fromJson accepts keys in any order, ignores unknown keys and
 * requires outcomes and legs. It leaves bets, nonCombinableLegGroups and bonuses null when they
 * are absent or null. toJson writes all five keys in a fixed order.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BuildJalveDorResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<BuildJalveDorResponseData>() {

    /**
     * The position of each name is the index that fromJson matches: 0 outcomes, 1 bets, 2 legs, 3
     * nonCombinableLegGroups, 4 bonuses.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "outcomes",
        "bets",
        "legs",
        "nonCombinableLegGroups",
        "bonuses"
    )

    private val outcomesAdapter: JsonAdapter<List<BuildJalveDorOutcomeResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BuildJalveDorOutcomeResponse::class.java),
            emptySet(),
            "outcomes"
        )

    private val betsAdapter: JsonAdapter<List<BuildJalveDorBetResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BuildJalveDorBetResponse::class.java),
            emptySet(),
            "bets"
        )

    private val legsAdapter: JsonAdapter<List<BuildLegResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BuildLegResponse::class.java),
            emptySet(),
            "legs"
        )

    /**
     * Built as a List of List of String, so the JSON must be an array of string arrays. For
     * example, [["a","b"],["c"]] gives two groups, the first with two entries.
     */
    private val nonCombinableLegGroupsAdapter: JsonAdapter<List<List<String>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(List::class.java, String::class.java)
            ),
            emptySet(),
            "nonCombinableLegGroups"
        )

    private val bonusesAdapter: JsonAdapter<List<BuildBonusesResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BuildBonusesResponse::class.java),
            emptySet(),
            "bonuses"
        )

    override fun toString(): String = "GeneratedJsonAdapter(BuildJalveDorResponseData)"

    override fun fromJson(reader: JsonReader): BuildJalveDorResponseData {
        reader.beginObject()
        // Locals stay null until their key is read. After the loop, null means the key was absent
        // or, for optional fields, an explicit null.
        var outcomes: List<BuildJalveDorOutcomeResponse>? = null
        var bets: List<BuildJalveDorBetResponse>? = null
        var legs: List<BuildLegResponse>? = null
        var nonCombinableLegGroups: List<List<String>>? = null
        var bonuses: List<BuildBonusesResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for outcomes or legs fails at once, but an empty array is
                // accepted as an empty list.
                0 -> outcomes = outcomesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outcomes", "outcomes", reader)
                1 -> bets = betsAdapter.fromJson(reader)
                2 -> legs = legsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legs", "legs", reader)
                3 -> nonCombinableLegGroups = nonCombinableLegGroupsAdapter.fromJson(reader)
                4 -> bonuses = bonusesAdapter.fromJson(reader)
                -1 -> {
                    // Skipping the unknown name together with its value leaves the reader at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Arguments are checked in order, so when both outcomes and legs are missing, the missing
        // outcomes is reported.
        return BuildJalveDorResponseData(
            outcomes = outcomes ?: throw Util.missingProperty("outcomes", "outcomes", reader),
            bets = bets,
            legs = legs ?: throw Util.missingProperty("legs", "legs", reader),
            nonCombinableLegGroups = nonCombinableLegGroups,
            bonuses = bonuses
        )
    }

    override fun toJson(writer: JsonWriter, value: BuildJalveDorResponseData?) {
        // A null root object is rejected instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("outcomes"); outcomesAdapter.toJson(writer, value.outcomes)
        writer.name("bets"); betsAdapter.toJson(writer, value.bets)
        writer.name("legs"); legsAdapter.toJson(writer, value.legs)
        writer.name("nonCombinableLegGroups"); nonCombinableLegGroupsAdapter.toJson(writer, value.nonCombinableLegGroups)
        writer.name("bonuses"); bonusesAdapter.toJson(writer, value.bonuses)
        writer.endObject()
    }
}
