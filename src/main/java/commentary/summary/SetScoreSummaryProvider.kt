package commentary.summary

import app.event.state.EventState
import app.event.state.TennisEventState
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.CommentaryResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.PeriodResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.TeamResponse
import cybelia.findLatestGame
import cybelia.findServeTeam
import cybelia.getParticipantId
import cybelia.toScoreState
import app.betting3.FactType
import app.betting3.PeriodType

class SetScoreSummaryProvider(
    private val commentary: CommentaryResponse
) : EventStateConverter {

    /**
     * Orders sets by periodIndex. A null index sorts before any value.
     */
    class SetOrderComparator : Comparator<PeriodResponse> {
        override fun compare(lhs: PeriodResponse, rhs: PeriodResponse) =
            compareValues(lhs.periodIndex, rhs.periodIndex)
    }

    override fun convert(): EventState {
        val homeId = commentary.getParticipantId(TeamResponse.Side.HOME)
        val awayId = commentary.getParticipantId(TeamResponse.Side.AWAY)

        // match sets by type
        val sets = (commentary.periods ?: listOf())
            .filter { it.type == PeriodType.SET }
            .sortedWith(SetOrderComparator())

        // Every set except the last in sorted order counts as finished. Sets whose score cannot
        // be built are dropped.
        val finishedSets = sets.dropLast(1).mapNotNull { it.toScoreState(homeId, awayId) }

        val currentSet = sets.lastOrNull()?.toScoreState(homeId, awayId)
        // The game score comes from the DISPLAY_SCORE fact, not the default fact.
        val currentGame = commentary.findLatestGame()?.toScoreState(homeId, awayId, FactType.DISPLAY_SCORE)
        val onServe = commentary.findServeTeam()
        // Falls back to 1 when there are no sets or the last set has no index.
        val pointIndex = sets.lastOrNull()?.periodIndex ?: 1

        return TennisEventState(
            currentSetScore = currentSet,
            finishedSetScores = finishedSets,
            onServe = onServe,
            periodIndex = pointIndex,
            currentGameScore = currentGame
        )
    }

}
