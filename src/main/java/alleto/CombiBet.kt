/*
 * Represents a combination bet whose stake and potential win are supplied rather than computed.
 */
package alleto

import java.math.BigDecimal

/**
 * The potential win is taken as given. The odds and bonus keep the Bet defaults, so hasBonusOdds
 * is false and calculateBonusWin returns zero.
 */
class CombiBet(override val totalStake: BigDecimal, override val potentialWin: BigDecimal) : Bet() {

    /**
     * Compares only stake and win; BigDecimal scale matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombiBet) return false

        if (totalStake != other.totalStake) return false
        if (potentialWin != other.potentialWin) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalStake.hashCode()
        result = 31 * result + potentialWin.hashCode()
        return result
    }

    override fun toString(): String {
        return "CombiBet(totalStake=$totalStake, potentialWin=$potentialWin)"
    }
}
