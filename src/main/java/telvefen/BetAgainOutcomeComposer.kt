package telvefen

import alleto.Selection
import app.betting.outcome2.Outcome
import app.betting.outcome2.OutcomeEventDetails
import app.betting.outcome2.OutcomeMarketDetails
import app.betting.outcome2.OutcomeMetadata
import app.betting.outcome2.Participants
import app.text.toSlug
import cz.garrimex.sazkabet.betting.evtavio.shared.Outcome as PlacedBetOutcome

/**
 * Turns an outcome of a placed bet back into a bet-slip selection, at the price the bet took, so
 * that "bet again" can put it on the slip.
 */
class BetAgainOutcomeComposer {

    fun compose(outcome: PlacedBetOutcome): Selection = Outcome(
        id = outcome.id,
        name = outcome.outcomeName,
        handicapLow = outcome.handicapLow,
        handicapHigh = outcome.handicapHigh,
        odds = outcome.odds,
        eventId = outcome.eventRef,
        numerator = outcome.numerator,
        denominator = outcome.denominator,
        metadata = OutcomeMetadata(
            market = OutcomeMarketDetails(name = outcome.marketName, active = true, groupCode = null, handicapValue = null),
            event = OutcomeEventDetails(
                id = outcome.eventRef,
                name = Participants.Name(outcome.eventName),
                eventType = null,
                active = true,
                leagueName = outcome.typeName,
                sportName = outcome.categoryName,
                sportCode = outcome.categoryName.toSlug(),
                isLive = outcome.inRunning,
            ),
        ),
    )
}
