/*
 * Maps the table labels in the statistics JSON to MarketType constants and back, using
 * typesByLabel in both directions.
 */
package cz.garrimex.sazkabet.statistics.remote.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import velderio.codes.MarketType

object GroupTypeAdapter {

    private val typesByLabel = mapOf(
        "table" to MarketType.GROUP,
        "table_side" to MarketType.SIDE,
        "table_part" to MarketType.PART,
        "table_u_o" to MarketType.UNDER_OVER,
        "table_team_t_rec" to MarketType.LAST_GAMES,
    )

    /**
     * Labels not in the table decode as GROUP, the same as table, so they are written back as
     * table.
     */
    @FromJson fun fromJson(value: String) = typesByLabel.getOrDefault(value, MarketType.GROUP)
    @ToJson fun toJson(value: MarketType) = typesByLabel.entries.first { it.value == value }.key
}
