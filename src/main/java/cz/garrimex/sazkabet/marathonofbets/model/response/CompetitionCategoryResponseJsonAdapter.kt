/*
 * Moshi JSON adapter for CompetitionCategoryResponse with five required keys. fromJson collects
 * them in any order into nullable locals and skips unknown keys. It fails on a JSON null or on a
 * key left unseen. toJson writes all five in a fixed order. The companion constants serve as both
 * the Kotlin property name and the JSON key, in error messages and when writing, because the two
 * coincide for every field.
 */
package cz.garrimex.sazkabet.marathonofbets.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class CompetitionCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CompetitionCategoryResponse>() {

    /**
     * Positions 0 to 4 match the when branches below, and these literals must stay equal to the
     * companion constants.
     */
    private val options = JsonReader.Options.of("bonusTotal", "currentDay", "daysTotal", "players", "slug")

    /**
     * Fetched once from the given Moshi; construction fails if that Moshi can provide no
     * BigDecimal adapter.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "bonusTotal")

    /**
     * One Int adapter serves currentDay, daysTotal and players, even though the field name given
     * here is only currentDay.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "currentDay")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "slug")

    companion object {
        private const val BONUS_TOTAL = "bonusTotal"
        private const val DAYS_CURRENT = "currentDay"
        private const val DAYS_TOTAL = "daysTotal"
        private const val PLAYERS = "players"
        private const val SLUG = "slug"
    }

    override fun fromJson(reader: JsonReader): CompetitionCategoryResponse {
        var bonusTotal: BigDecimal? = null
        var currentDay: Int? = null
        var daysTotal: Int? = null
        var players: Int? = null
        var slug: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"bonusTotal":null} throws unexpectedNull for bonusTotal, whereas an
                // object lacking bonusTotal reaches the build step and throws missingProperty.
                0 -> bonusTotal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(BONUS_TOTAL, BONUS_TOTAL, reader)
                1 -> currentDay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(DAYS_CURRENT, DAYS_CURRENT, reader)
                2 -> daysTotal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(DAYS_TOTAL, DAYS_TOTAL, reader)
                3 -> players = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(PLAYERS, PLAYERS, reader)
                4 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(SLUG, SLUG, reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and value together keeps the loop aligned on the next
                    // property.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CompetitionCategoryResponse(
            bonusTotal = bonusTotal ?: throw Util.missingProperty(BONUS_TOTAL, BONUS_TOTAL, reader),
            currentDay = currentDay ?: throw Util.missingProperty(DAYS_CURRENT, DAYS_CURRENT, reader),
            daysTotal = daysTotal ?: throw Util.missingProperty(DAYS_TOTAL, DAYS_TOTAL, reader),
            players = players ?: throw Util.missingProperty(PLAYERS, PLAYERS, reader),
            slug = slug ?: throw Util.missingProperty(SLUG, SLUG, reader)
        )
    }

    /**
     * Rejects null; the write order is bonusTotal, currentDay, daysTotal, players, slug, whatever
     * order the keys were read in.
     */
    override fun toJson(writer: JsonWriter, value: CompetitionCategoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(BONUS_TOTAL)
        bigDecimalAdapter.toJson(writer, value.bonusTotal)
        writer.name(DAYS_CURRENT)
        intAdapter.toJson(writer, value.currentDay)
        writer.name(DAYS_TOTAL)
        intAdapter.toJson(writer, value.daysTotal)
        writer.name(PLAYERS)
        intAdapter.toJson(writer, value.players)
        writer.name(SLUG)
        stringAdapter.toJson(writer, value.slug)
        writer.endObject()
    }

    /**
     * The argument 49 only presizes the builder.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CompetitionCategoryResponse").append(')')
    }
}
