/*
 * Maps a VisibilityScope to a TicketResponse: HIGHER and ALL give ACCEPT, and NONE gives DECLINE.
 */
package app.betting.jalvedor

import app.analytics3.TicketResponse
import app.settings2.VisibilityScope

object JalveDorDecisionMapper {

    fun VisibilityScope.toDecision(): TicketResponse =
        when (this) {
            VisibilityScope.HIGHER, VisibilityScope.ALL -> TicketResponse.ACCEPT
            VisibilityScope.NONE -> TicketResponse.DECLINE
        }
}
