/*
 * Turns a market's outcome code and market type into a table cell type. On handicap markets "H",
 * "A" and "L" get handicap cells, and "H" on high-low markets becomes HIGH. Any other code goes
 * through the plain code table, and an unlisted or null code gives UNKNOWN.
 */
package telvefen

import app.betting3.CellType
import app.betting3.MarketType

object OutcomeMapper {
    private val outcomeCodes = mapOf(
        "H" to CellType.HOME,
        "A" to CellType.AWAY,
        "D" to CellType.DRAW,
        "3" to CellType.HOME_AWAY,
        "1" to CellType.HOME_DRAW,
        "2" to CellType.DRAW_AWAY,
        "L" to CellType.LOW,
    )

    private val handicapTypes = setOf(
        MarketType.WESTERN_HANDICAP,
        MarketType.MATCH_HANDICAP,
        MarketType.ASIAN_HANDICAP,
    )

    fun toOutcome(value: String?, type: MarketType?): CellType {
        // The market-type checks come before the table lookup, or "H" on a handicap market would
        // read as HOME. For example, "L" on ASIAN_HANDICAP gives HANDICAP_TIE, while "L" on
        // HIGH_LOW falls through to the table and gives LOW.
        return when {
            value == "H" && type == MarketType.HIGH_LOW -> CellType.HIGH
            value == "H" && handicapTypes.contains(type) -> CellType.HANDICAP_HOME
            value == "A" && handicapTypes.contains(type) -> CellType.HANDICAP_AWAY
            value == "L" && handicapTypes.contains(type) -> CellType.HANDICAP_TIE
            else -> {
                outcomeCodes.getOrDefault(value, CellType.UNKNOWN)
            }
        }

    }
}
