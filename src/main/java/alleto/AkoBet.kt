/*
 * Models a single accumulator bet whose potential win is derived from its odds and stake, with an
 * optional bonus added on top. It uses the base Bet class for the bonus calculation and supplies
 * its own value-based equality.
 */
package alleto

import java.math.BigDecimal
import money.format.roundDownToScale

class AkoBet(
    override val name: String? = null,
    override val totalOdds: BigDecimal,
    override val totalStake: BigDecimal,
    override val bonusOdds: BigDecimal? = null,
    override val bonusPercent: BigDecimal? = null
) : Bet() {
    /**
     * Computed on each read, never stored. The odds-times-stake product is rounded with
     * roundDownToScale, then the bonus is added; calculateBonusWin rounds with
     * roundDownToScaleFour. Before rounding, odds 2.5, stake 10 and bonusOdds 0.1 give 25 + 1 =
     * 26.
     */
    override val potentialWin: BigDecimal
        get() = (totalOdds * totalStake).roundDownToScale() + calculateBonusWin()

    /**
     * All five constructor values must match. BigDecimal equality is scale-sensitive, so odds 2.0
     * and 2.00 make two bets unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AkoBet) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (totalOdds != other.totalOdds) {
            return false
        }
        if (totalStake != other.totalStake) {
            return false
        }
        if (bonusOdds != other.bonusOdds) {
            return false
        }
        if (bonusPercent != other.bonusPercent) {
            return false
        }
        return true
    }

    /**
     * Built from the same five values that equals compares, so equal bets hash alike; each null
     * bonus field contributes 0.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + totalOdds.hashCode()
        result = 31 * result + totalStake.hashCode()
        result = 31 * result + (bonusOdds?.hashCode() ?: 0)
        result = 31 * result + (bonusPercent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AkoBet(name=$name, totalOdds=$totalOdds, totalStake=$totalStake, akoBonusOdds=$bonusOdds, akoBonusPercent=$bonusPercent)"
    }


}
