package app.betting3

import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.OutcomeResponse

interface MarketResponse2 {
    val label: String
    val isOpen: Boolean
    val outcomes: List<OutcomeResponse>
    val position: Int
    /**
     * marketType is the only nullable member, so callers must handle null.
     */
    val marketType: GroupCode?
    val code: String
    val id: String
    val name: String
    val isLive: Boolean
}
