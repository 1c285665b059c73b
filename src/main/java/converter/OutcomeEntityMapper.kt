package converter

import alleto.JalveDorOutcome
import alleto.Selection
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup
import jalvedor.OutcomeEntity

/**
 * Converts between a picked selection, its row in the bet-slip database and the outcome the player
 * API builds the slip from. A new row has no group yet (id 0); the data source assigns one.
 */
class OutcomeEntityMapper {

    /**
     * The selection's code is its event; minCount and maxCount are the price's denominator and
     * numerator. A selection without a fractional price is stored as 0/1 until the built slip
     * brings its price.
     */
    fun toEntity(selection: Selection): OutcomeEntity = OutcomeEntity(
        id = selection.id,
        eventId = selection.code,
        numerator = selection.maxCount ?: 0,
        denominator = selection.minCount ?: 1,
        active = selection.isActive,
        combinatorGroupId = 0,
    )

    fun toOutcome(outcome: OutcomeEntity, group: CombinatorGroup): JalveDorOutcome = JalveDorOutcome(
        id = outcome.id,
        eventId = outcome.eventId,
        numerator = outcome.numerator,
        denominator = outcome.denominator,
        active = outcome.active,
        combinatorGroup = group,
    )
}
