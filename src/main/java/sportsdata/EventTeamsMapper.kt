/*
 * Turns an event response into participants, preferring home and away team names over the event
 * name.
 */
package sportsdata

import app.betting.outcome2.Participants
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.TeamResponse

class EventTeamsMapper {
    fun mapTeams(response: EventResponse): Participants {
        val teams = response.teams
        // Null or empty teams fall back to the single event name.
        if (teams.isNullOrEmpty()) return Participants.Name(response.name)
        // The first team found for each side is used, and a missing side leaves that name null.
        val home = response.teams?.firstOrNull { it.side == TeamResponse.Side.HOME }?.name
        val away = response.teams?.firstOrNull { it.side == TeamResponse.Side.AWAY }?.name
        return Participants.HomeAwayParticipants(homeValue = home, awayValue = away)
    }
}
