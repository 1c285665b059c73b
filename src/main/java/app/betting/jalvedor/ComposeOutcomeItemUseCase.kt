package app.betting.jalvedor

import app.jalvedor.OutcomeItem
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorOutcomeResponse
import cybelia.ConvertStateFromMiddlewareUseCase

class ComposeOutcomeItemUseCase(private val convertStateFromMiddlewareUseCase: ConvertStateFromMiddlewareUseCase) {

    /**
     * With the default empty list, no outcome is flagged non-combinable.
     */
    suspend fun compose(
        outcome: BuildJalveDorOutcomeResponse,
        nonCombinableOutcomes: List<String> = emptyList(),
    ): OutcomeItem {
        // Odds come from the first price and fall back to null. Handicaps come from the last
        // price and fall back to null on an empty price list. A null detail counts as not live.
        return OutcomeItem(
            id = outcome.id,
            name = outcome.name,
            marketName = outcome.marketName,
            eventId = outcome.eventRef,
            eventName = outcome.eventName,
            odds = outcome.prices.firstOrNull()?.decimal,
            suspended = outcome.isActive.not(),
            handicapLow = outcome.prices.lastOrNull()?.handicapLow,
            handicapHigh = outcome.prices.lastOrNull()?.handicapHigh,
            isNonCombinable = nonCombinableOutcomes.contains(outcome.id),
            sportName = outcome.detail?.sportNode?.name,
            startDateTime = outcome.detail?.startTime,
            isLive = outcome.detail?.liveNow == true,
            eventState = convertStateFromMiddlewareUseCase(outcome.detail),
        )
    }
}
