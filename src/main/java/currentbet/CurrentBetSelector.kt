package currentbet

import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorBetResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorResponse

/**
 * Picks the bet of an AKO (accumulator) or single slip from a built slip: the bet that takes every
 * leg of the slip, so one outcome gives the single and more outcomes give the accumulator.
 */
class CurrentBetSelector {

    /**
     * Null when there is no slip, it offers no bets, or none of them spans all of its legs.
     */
    fun select(response: BuildJalveDorResponse?): BuildJalveDorBetResponse? {
        val data = response?.data ?: return null
        val legCount = data.legs.size
        return data.bets.orEmpty().firstOrNull { it.legRefs.size == legCount }
    }
}
