/*
 * Turns an event response into a LiveScoreboard. It looks up the sport and country drilldown
 * parents of the event's competition and asks the factory for the converter matching the sport
 * code. That converter then builds the rows, using the country name.
 */
package app.events.scoreboard

import app.galnetix.CategoryType
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse
import drilldown.di.DrilldownNodesDataSource
import event2.LiveScoreboard

class ScoreboardConverter(
    private val sportScoreboardConverterFactory : ScoreboardConverterFactory,
    private val drilldownNodesDataSource: DrilldownNodesDataSource
) {
    suspend fun createLiveScoreboard(eventResponse: EventResponse): LiveScoreboard {
        val drilldownNodes = drilldownNodesDataSource.getParentNodes(
            nodeId = eventResponse.competitionDrilldownTagId,
            levels = listOf(CategoryType.SPORT, CategoryType.COUNTRY)
        )
        // first throws NoSuchElementException if no node has that level, so both a SPORT and a
        // COUNTRY parent must be returned.
        val sportCode = drilldownNodes.first { it.level ==  CategoryType.SPORT }.code
        val countryName = drilldownNodes.first { it.level ==  CategoryType.COUNTRY }.name
        val sportScoreboardConverter = sportScoreboardConverterFactory.create(sportCode)
        return LiveScoreboard(
            items = sportScoreboardConverter.createParticipantsItems(eventResponse, countryName)
        )
    }
}
