/*
 * Holds a market's name, active flag, group code and handicap value for an outcome, built from a
 * market response.
 */
package app.betting.outcome2

import app.betting3.GroupCode
import app.betting3.MarketResponse2

data class OutcomeMarketDetails(
    val name: String,
    val active: Boolean,
    val groupCode: GroupCode?,
    val handicapValue: Double?
) {
    companion object {
        /**
         * Handicap value is always null when built from a response.
         */
        fun fromResponse(response: MarketResponse2) =
            OutcomeMarketDetails(
                name = response.name,
                active = response.isActive,
                groupCode = response.groupCode,
                handicapValue = null
            )
    }
}
