/*
 * Turns a match commentary's red-card facts into per-team RedCards totals. Facts of type RED_CARDS
 * or YELLOW_RED_CARDS are kept and summed separately for the home and away participant ids. A team
 * with a zero sum or no facts yields no entry, so the result has zero, one or two items.
 */
package cybelia

import app.betting3.FactType
import app.event.state.PlayerMetadata
import app.event.state.RedCards
import app.event.state.Team
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.CommentaryResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.FactResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.TeamResponse

class RedCardIncidents(
    private val commentary: CommentaryResponse?,
) : ThrowSource {

    private val redCardTypes = setOf(
        FactType.RED_CARDS,
        FactType.YELLOW_RED_CARDS,
    )

    /**
     * The id parameter is matched for either side. Returns null instead of zero when the list is
     * null or the sum is not positive; for example, values 1 and 1 give 2, and no matches give
     * null.
     */
    private fun List<FactResponse>?.countRedCards(homeParticipantId: String?): Int? {
        return this
            ?.filter { it.participantId == homeParticipantId }
            ?.mapNotNull { it.value?.toInt() }
            ?.sum()
            ?.takeIf { it > 0 }
    }

    override fun getThrows(): List<PlayerMetadata> {
        val homeParticipant = commentary.getParticipantId(TeamResponse.Side.HOME)
        val awayParticipant = commentary.getParticipantId(TeamResponse.Side.AWAY)

        val facts = commentary?.facts?.filter { it.type in redCardTypes }

        return listOfNotNull(
            facts.countRedCards(homeParticipant)
                ?.let { n -> RedCards(n, Team.HOME) },
            facts.countRedCards(awayParticipant)
                ?.let { n -> RedCards(n, Team.AWAY) },
        )
    }
}
