package sportsdata

import app.betting.outcome2.Participants
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.TeamResponse

class EventTeamsMapper {
    fun mapTeams(response: EventResponse): Participants {
        val teams = response.getTeams()
        // Events with null or empty team data fall back to the event name.
        if (teams.isNullOrEmpty()) return Participants.Name(response.getName())
        // Only the first team for each side is used, and a missing side leaves that name null.
        val home = response.getTeams()?.firstOrNull { it.getSide() == TeamResponse.Side.HOME }?.getTeamName()
        val away = response.getTeams()?.firstOrNull { it.getSide() == TeamResponse.Side.AWAY }?.getTeamName()
        return Participants.HomeAwayParticipants(home = home, away = away)
    }
}
