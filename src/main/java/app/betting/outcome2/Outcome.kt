/*
 * Models one market outcome for the Selection interface, mapping its event id, metadata and
 * fraction parts onto that interface. Changes such as selection go through copy, which recomputes
 * the derived values.
 */
package app.betting.outcome2

import app.betting3.CellType
import app.betting3.MarketType
import app.galnetix.PriceChange
import alleto.Selection
import java.math.BigDecimal
import money.format.roundDownToScale

data class Outcome(
        override val id: String = "",
        override val name: String = "",
        val displayOrder: Int = 0,
        val isSelected: Boolean = false,
        val displayed: Boolean = false,
        val enabled: Boolean = true,
        val handicapLow: String? = null,
        val handicapHigh: String? = null,
        val marketHandicapValue: Double? = null,
        val type: MarketType? = null,
        val subType: CellType? = null,
        val odds: BigDecimal? = null,
        val oddsState: PriceChange = PriceChange.NotChanged,
        val eventId: String = "",
        val numerator: Int? = null,
        val denominator: Int? = null,
        val metadata: OutcomeMetadata = OutcomeMetadata.empty()
        ) : Selection {

    override val code: String
        get() = eventId

    override val group: OutcomeMetadata
        get() = metadata

    /**
     * The interface counts come from the fraction: the denominator feeds minCount and the
     * numerator feeds maxCount.
     */
    override val minCount: Int?
        get() = denominator

    override val maxCount: Int?
        get() = numerator

    private val disabled = !enabled

    /**
     * isActive reads this, so an outcome is active exactly when enabled is true.
     */
    private val available = enabled

    // Odds text for display, without exponent notation
    val plainOdds = when {
        // From HUNDRED upward, odds are cut to a whole number, always rounding
        // down. Below that they use the default scale. Null odds give null.
        odds != null && odds >= HUNDRED -> odds.roundDownToScale(0).toPlainString()
        else -> odds?.roundDownToScale()?.toPlainString()
    }

    fun withSelected(isSelected: Boolean): Outcome = copy(isSelected = isSelected)

    override val isActive: Boolean
        get() = available
}
