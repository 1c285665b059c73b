package app.betting3

import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.OutcomeResponse

interface MarketResponse2 {
    val id: String
    val name: String
    val subType: String
    val eventId: String
    /**
     * groupCode is the only nullable member, so callers must handle null.
     */
    val groupCode: GroupCode?
    val isActive: Boolean
    val displayOrder: Int
    val outcomes: List<OutcomeResponse>
    val isVisible: Boolean
}
