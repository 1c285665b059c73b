/*
 * Creates a ScoreProvider for the whole-event score, taken from top-level SCORE facts. Each side's
 * participant id is looked up from the participants list. The lookup is deferred until getScore is
 * called.
 */
package cybelia

import app.event.state.Score
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.CommentaryResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.TeamResponse
import app.betting3.FactType

class ScoreConverterFactory {
    fun createScoreProvider(commentary: CommentaryResponse?): ScoreProvider =
        ScoreProvider {
            Score(
                home = commentary?.findScoreValue(TeamResponse.Side.HOME),
                away = commentary?.findScoreValue(TeamResponse.Side.AWAY)
            )
        }

    private fun CommentaryResponse?.findScoreValue(side: TeamResponse.Side): String? {
        // If no participant has this role, the id is null. Any SCORE fact with a null
        // participantId then matches, so both sides can get that same value.
        val participantId = getParticipantId(side)
        return this?.facts?.find {
            it.type == FactType.SCORE && it.participantId == participantId
        }?.value
    }
}
