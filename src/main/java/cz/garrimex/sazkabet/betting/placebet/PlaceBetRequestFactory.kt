/*
 * Builds the request that places a bet from a prior build response, the stake payload and the
 * chosen price change behaviour. buildRequest picks at most one bet from the response: the
 * selector picks it for AKO or single, and COMBI takes the first. That bet is converted with the
 * payload. Every leg and every outcome of the response is then converted one for one, whichever
 * bet was picked. A null response or missing data gives empty lists rather than a failure. Only
 * the bet part depends on the payload, and only legs depend on the bet type.
 */
package cz.garrimex.sazkabet.betting.placebet

import cz.garrimex.sazkabet.mivorio.player.model.BetType
import cz.garrimex.sazkabet.mivorio.player.model.request.PlaceBetBetRequest
import cz.garrimex.sazkabet.mivorio.player.model.request.PlaceBetLegOutcomeRequest
import cz.garrimex.sazkabet.mivorio.player.model.request.PlaceBetLegRequest
import cz.garrimex.sazkabet.mivorio.player.model.request.PlaceBetLegsHandicapRequest
import cz.garrimex.sazkabet.mivorio.player.model.request.PlaceBetLegsOptionsRequest
import cz.garrimex.sazkabet.mivorio.player.model.request.PlaceBetLegsPriceRequest
import cz.garrimex.sazkabet.mivorio.player.model.request.PlaceBetOptionsRequest
import cz.garrimex.sazkabet.mivorio.player.model.request.PlaceOutcomePriceRequest
import cz.garrimex.sazkabet.mivorio.player.model.request.PlaceOutcomeRequest
import cz.garrimex.sazkabet.mivorio.player.model.request.PlaceBetRequest
import cz.garrimex.sazkabet.mivorio.player.model.request.PlaceBetSystemBetRequest
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorBetResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorOutcomeResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildLegResponse
import currentbet.CurrentBetSelector
import app.settings2.VisibilityScope

class PlaceBetRequestFactory(
    private val currentBetSelector: CurrentBetSelector,
) {
    /**
     * Only the first win/place override option is sent, and first() throws if that list is empty.
     * Stake type is "TOTAL" only for COMBI and null otherwise.
     */
    private fun buildBetRequest(
        betType: BetType,
        response: BuildJalveDorBetResponse,
        payload: PlaceBetStake,
        priceChangeBehaviour: VisibilityScope,
    ) = PlaceBetBetRequest(
        options = PlaceBetOptionsRequest(
            priceChangeBehaviour = priceChangeBehaviour,
            winPlaceOverride = response.optionsAvailable.winPlaceOverrideOptions.first(),
        ),
        betTypeRef = response.betTypeRef,
        documentId = response.documentId,
        legRefs = response.legRefs,
        lines = if (payload is PlaceBetStake.Combi) {
            // For a Combi payload the line count is the sum over its system bets: system bets with
            // 3 and 1 lines send 4 lines.
            payload.systemBets.sumOf { it.lines }
        } else {
            // Non-combi payloads keep the line count that the build response returned.
            response.lines
        },
        stake = payload.stake.toString(),
        stakeType = if (betType == BetType.COMBI) "TOTAL" else null,
        systemBets = if (payload is PlaceBetStake.Combi) {
            // One system-bet request per system bet, in the payload's order, each with its own
            // stake as a string.
            payload.systemBets.map { PlaceBetSystemBetRequest(it.combiBetTypeRef, it.stake.toString(), it.lines) }
        } else {
            // Non-combi payloads send no system bets at all, rather than an empty list.
            null
        },
    )

    /**
     * Null entries are dropped from handicaps and prices. A missing handicaps list stays null, but
     * missing prices become an empty list. combinationRef is set only for COMBI.
     */
    private fun buildLegRequest(betType: BetType, legResponse: BuildLegResponse): PlaceBetLegRequest {
        val response = legResponse.options
        return PlaceBetLegRequest(
            documentId = legResponse.documentId,
            legsOptions = PlaceBetLegsOptionsRequest(
                banker = response.banker,
                legsHandicaps = response.handicaps?.filterNotNull()?.map {
                    // Missing handicap bounds stay null; present ones become Doubles, and the
                    // outcome reference is converted with toInt().
                    PlaceBetLegsHandicapRequest(
                        handicapHigh = it.handicapHigh?.toDouble(),
                        handicapLow = it.handicapLow?.toDouble(),
                        handicapSortRef = it.handicapSortRef,
                        outcomeRef = it.outcomeRef.toInt(),
                    )
                },
                inMultiples = response.inMultiples,
                prices = response.prices?.filterNotNull()?.map {
                    // winPlaceRef is always "WIN". priceTypeRef copies the response's priceTypeRef.
                    PlaceBetLegsPriceRequest(
                        denominator = it.denominator,
                        numerator = it.numerator,
                        priceTypeRef = it.priceTypeRef,
                        winPlaceRef = "WIN",
                    )
                } ?: emptyList(),
                winPlace = response.winPlace,
                group = response.group,
                combinationRef = if (betType == BetType.COMBI) "BUILD_YOUR_OWN_BET" else null,
            ),
            outcomes = legResponse.outcomes.map { PlaceBetLegOutcomeRequest(it.outcomeRef.toInt()) },
        )
    }

    /**
     * Only the outcome's first price is sent, and first() throws if the outcome has no prices.
     */
    private fun buildOutcomeRequest(outcomeResponse: BuildJalveDorOutcomeResponse) =
        outcomeResponse.prices.first().let { price ->
            PlaceOutcomeRequest(
                id = outcomeResponse.id,
                prices = listOf(
                    PlaceOutcomePriceRequest(
                        denominator = price.denominator,
                        numerator = price.numerator,
                        priceTypeRef = price.priceTypeRef,
                    ),
                ),
            )
        }

    fun buildRequest(
        betType: BetType,
        payload: PlaceBetStake,
        buildBetResponse: BuildJalveDorResponse?,
        priceChangeBehaviour: VisibilityScope,
    ): PlaceBetRequest {
        // AKO or single bets are chosen by the selector, and COMBI takes the first bet. With no
        // response or no bet, bets is empty.
        val bets = when (betType) {
            // The selector receives the response even when it is null and decides which bet, if
            // any, is current.
            BetType.AKO_OR_SINGLE -> currentBetSelector.select(buildBetResponse)
            BetType.COMBI -> buildBetResponse?.data?.bets?.firstOrNull()
        }?.let { buildBetRequest(betType, it, payload, priceChangeBehaviour) }

        // Legs come from the whole response, not only from the selected bet.
        val legs = buildBetResponse?.data?.legs?.map { legResponse -> buildLegRequest(betType, legResponse) }
            ?: emptyList()

        val outcomes = buildBetResponse?.data?.outcomes?.map { outcomeResponse -> buildOutcomeRequest(outcomeResponse) }
            ?: emptyList()

        // listOfNotNull leaves bets with either zero or one entry.
        return PlaceBetRequest(
            bets = listOfNotNull(bets),
            legs = legs,
            outcomes = outcomes,
        )
    }

    companion object
}
