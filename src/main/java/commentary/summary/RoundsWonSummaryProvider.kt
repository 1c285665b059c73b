/*
 * Builds a Valorant event state from commentary data. Map periods that carry a rounds-won fact are
 * sorted by period index, and each one is converted to a home-versus-away score. The map count
 * goes alongside the scores. Maps whose score cannot be built are dropped by mapNotNull, so the
 * list may be shorter than the maps found.
 */
package commentary.summary

import app.event.state.EventState
import app.event.state.ValorantEventState
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.CommentaryResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.PeriodResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.TeamResponse
import cybelia.countMapsPlayed
import cybelia.getParticipantId
import cybelia.toScoreState
import app.betting3.FactType
import app.betting3.PeriodType

class RoundsWonSummaryProvider(
    private val commentary: CommentaryResponse
) : EventStateConverter {

    class MapOrderComparator : Comparator<PeriodResponse> {
        override fun compare(lhs: PeriodResponse, rhs: PeriodResponse) =
            compareValues(lhs.periodIndex, rhs.periodIndex)
    }

    override fun convert(): EventState {
        val homeId = commentary.getParticipantId(TeamResponse.Side.HOME)
        val awayId = commentary.getParticipantId(TeamResponse.Side.AWAY)

        // match maps by type
        val allMaps = (commentary.periods ?: listOf())
            .filter { it.type == PeriodType.MAP }
            .filter { it.facts.any { fact -> fact.type == FactType.ROUNDS_WON } }
            .sortedWith(MapOrderComparator())


        // The map index comes from countMapsPlayed over the whole commentary, not from the
        // filtered list above.
        val maps = commentary.countMapsPlayed()

        val roundsPerMap = allMaps.mapNotNull { it.toScoreState(homeId, awayId, FactType.ROUNDS_WON) }

        return ValorantEventState(
            mapScores = roundsPerMap,
            mapIndex = maps
        )
    }
}
