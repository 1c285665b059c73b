/*
 * Adapts an outcome's id, ratio values and combinator group to the PlayerDetails interface. The
 * numeric form of the id is computed once at construction.
 */
package alleto

import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup
import player.PlayerDetails

class JalveDorOutcome(
    val id: String,
    val eventId: String,
    private val numerator: Int,
    private val denominator: Int,
    private val active: Boolean,
    private val combinatorGroup: CombinatorGroup,
) : PlayerDetails {

    /**
     * id.toLong() throws NumberFormatException if the id is not a decimal long, so construction
     * fails for ids like that.
     */
    private val numericId = id.toLong()

    /**
     * The parsed id is returned as the timestamp.
     */
    override val timestamp: Long
        get() = numericId

    override val contract: CombinatorGroup
        get() = combinatorGroup

    /**
     * currentLevel is mapped to denominator, while maxLevel below is mapped to numerator.
     */
    override val currentLevel: Int
        get() = denominator

    override val maxLevel: Int
        get() = numerator

    /**
     * All six constructor values count, including active. Active is used nowhere outside equals,
     * hashCode and toString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JalveDorOutcome) return false

        if (id != other.id) return false
        if (eventId != other.eventId) return false
        if (numerator != other.numerator) return false
        if (denominator != other.denominator) return false
        if (active != other.active) return false
        if (combinatorGroup != other.combinatorGroup) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + numerator
        result = 31 * result + denominator
        result = 31 * result + active.hashCode()
        result = 31 * result + combinatorGroup.hashCode()
        return result
    }

    override fun toString(): String {
        return "JalveDorOutcome(id=$id, eventId=$eventId, numerator=$numerator, denominator=$denominator, active=$active, combinatorGroup=$combinatorGroup)"
    }


}
