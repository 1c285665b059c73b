/*
 * Base for the bet kinds shown here. It holds the odds and bonus values that subclasses override,
 * and it derives formatted odds and the bonus share of the win from them.
 */
package alleto

import java.math.BigDecimal
import money.format.formatAmount
import money.format.roundDownToScale
import money.format.roundDownToScaleFour

/**
 * Sealed, so AkoBet and CombiBet are its subclasses in this code. A subclass that does not
 * override the open fields keeps a null name, zero odds and no bonus.
 */
sealed class Bet {
    open val name: String? = null
    open val totalOdds: BigDecimal = BigDecimal.ZERO
    open val bonusOdds: BigDecimal? = null
    open val bonusPercent: BigDecimal? = null

    abstract val totalStake: BigDecimal
    abstract val potentialWin: BigDecimal

    val hasBonusOdds: Boolean get() = bonusOdds != null

    fun getFormattedTotalOdds(): String {
        return totalOdds.roundDownToScale().formatAmount()
    }

    /**
     * Bonus part of the win: total stake times the bonus odds (zero without bonus odds).
     */
    fun calculateBonusWin(): BigDecimal {
        // If bonusOdds is null, it counts as zero, so the result is zero.
        return (totalStake * (bonusOdds ?: BigDecimal.ZERO)).roundDownToScaleFour()
    }
}
