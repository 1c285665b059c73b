/*
 * Gets the side on throw in darts from the first THROW fact, giving at most one OnThrow. A null
 * commentary, a missing fact or an unknown value gives an empty list.
 */
package cybelia

import app.event.state.OnThrow
import app.event.state.PlayerMetadata
import app.event.state.Team
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.CommentaryResponse
import app.betting3.FactType

class DartsThrowSource(private val commentary: CommentaryResponse?) : ThrowSource {
    override fun getThrows(): List<PlayerMetadata> {
        val type = commentary?.facts?.find { it.type == FactType.THROW }?.let { ef ->
            when (ef.value) {
                "HOME" -> Team.HOME
                "AWAY" -> Team.AWAY
                else -> null
            }
        }
        return listOfNotNull(type?.let(::OnThrow))
    }
}
