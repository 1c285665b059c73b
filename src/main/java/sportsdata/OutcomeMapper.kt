/*
 * Converts outcome responses into an Outcomes structure with one grid holding one row, then passes
 * it through transformation operators built from the event name. Each outcome carries the shared
 * metadata, which also decides whether the outcome is enabled.
 */
package sportsdata

import app.betting.outcome2.Outcome
import app.betting.outcome2.OutcomeMetadata
import app.betting.outcome2.OutcomeSlot
import app.betting.outcome2.Outcomes
import app.betting.outcome2.OutcomesGrid
import app.betting.outcome2.OutcomesRow
import app.table.transform.TransformationMapper
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.OutcomeResponse
import ralrorel.Transformation

class OutcomeMapper {

    /**
     * Wraps one response as a vertical slot; enabled needs active to be true, marketActive to be
     * true or null, and metadata.isAvailableNow to be true.
     */
    private fun OutcomeResponse.toOutcome(
        metadata: OutcomeMetadata
    ): OutcomeSlot.Vertical {

        // Handicap bounds, numerator and denominator come from the first price, but odds come from
        // the price with the lowest displayOrder, so with prices ordered 2 then 1 they read
        // different entries.
        val prices = prices
        val price = prices.firstOrNull()

        return OutcomeSlot.Vertical(
            Outcome(
                id = id,
                name = name ?: "",
                displayOrder = displayOrder,
                displayed = displayed,
                enabled = active &&
                    marketActive != false &&
                    metadata.isAvailableNow,
                handicapLow = price?.handicapLow,
                handicapHigh = price?.handicapHigh,
                marketHandicapValue =
                    handicapValue ?: metadata.market.handicapValue,
                type = type,
                subType = outcomeCategory,
                odds = prices.minByOrNull { it.displayOrder }
                    ?.decimal,
                oddsState = lifecycleState,
                eventId = metadata.event.id,
                numerator = price?.numerator,
                denominator = price?.denominator,
                metadata = metadata,
            )
        )
    }

    fun mapOutcomes(
        outcomes: List<OutcomeResponse>?,
        transformations: List<Transformation>,
        metadata: OutcomeMetadata,
    ): Outcomes {
        // A null outcome list still yields one grid holding one empty row rather than no grid.
        val mapped = Outcomes(
            grids = listOf(
                OutcomesGrid(
                    rows = listOf(
                        OutcomesRow(
                            outcomes = (outcomes ?: emptyList()).map {
                                it.toOutcome(metadata)
                            }
                        )
                    )
                )
            )
        )

        // The fold starts from mapped and applies the operators in list order, each one to the
        // result of the previous.
        return TransformationMapper.createOperators(
            transformations = transformations,
            name = metadata.event.name
        ).fold(mapped) { acc, op -> op.apply(acc) }
    }
}
