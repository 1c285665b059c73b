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
     * The outcome's own handicap overrides the market handicap when it is set. A null name becomes
     * an empty string.
     */
    private fun OutcomeResponse.toOutcome(
        metadata: OutcomeMetadata
    ): OutcomeSlot.Vertical {

        // Handicaps and the fraction come from the first price, but odds come from the price with
        // the lowest display order, which may be a different entry.
        val prices = getPrices()
        val price = prices.firstOrNull()

        // Enabled needs the outcome to be active, the market not explicitly inactive, and the
        // metadata available now. A null market flag counts as active.
        return OutcomeSlot.Vertical(
            Outcome(
                id = getOutcomeId(),
                name = getOutcomeName() ?: "",
                displayOrder = getDisplayOrder(),
                displayed = isDisplayed(),
                enabled = isActive() &&
                    getMarketActive() != false &&
                    metadata.isAvailableNow(),
                handicapLow = price?.getHandicapLow(),
                handicapHigh = price?.getHandicapHigh(),
                marketHandicapValue =
                    getHandicapValue() ?: metadata.getMarket().getHandicapValue(),
                type = getOutcomeType(),
                subType = getOutcomeCategory(),
                odds = prices.minByOrNull { it.getDisplayOrder() }
                    ?.getDecimal(),
                oddsState = getLifecycleState(),
                eventId = metadata.getEvent().getId(),
                numerator = price?.getNumerator(),
                denominator = price?.getDenominator(),
                metadata = metadata,
            )
        )
    }

    /**
     * Null outcomes produce one grid with one empty row. Transformations then run in list order,
     * and each one receives the previous result.
     */
    fun mapOutcomes(
        outcomes: List<OutcomeResponse>?,
        transformations: List<Transformation>,
        metadata: OutcomeMetadata,
    ): Outcomes {
        val mapped = Outcomes(
            grids = listOf(
                OutcomesGrid(
                    rows = listOf(
                        OutcomesRow(
                            slots = (outcomes ?: emptyList()).map {
                                it.toOutcome(metadata)
                            }
                        )
                    )
                )
            )
        )

        return TransformationMapper.createOperators(
            transformations = transformations,
            sportId = metadata.getEvent().getSportId()
        ).fold(mapped) { acc, op -> op.apply(acc) }
    }
}
