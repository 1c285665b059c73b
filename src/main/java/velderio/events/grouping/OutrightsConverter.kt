/*
 * Turns event responses into flat outright rows, one per displayed market of each displayed event.
 * convert filters and orders events, then launches one coroutine per event. Each coroutine builds
 * parent details from drilldown lookups and team mapping, then maps each displayed market's
 * outcomes with a transformation rule chosen by sport and market group. Results are awaited in
 * launch order and flattened, so output follows event display order, then market display order.
 */
package velderio.events.grouping

import app.betting.outcome2.OutcomeEventDetails
import app.betting.outcome2.OutcomeMarketDetails
import app.betting.outcome2.OutcomeMetadata
import app.betting.outcome2.Outcomes
import app.outright.OutrightEvent
import app.galnetix.CategoryType
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.MarketResponse
import drilldown.di.DrilldownNodesDataSource
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import garvatix.MarketRulesRepository
import sportsdata.EventTeamsMapper
import sportsdata.OutcomeMapper

class OutrightsConverter(
    private val eventNameConverter: EventTeamsMapper,
    private val outcomesConverter: sportsdata.OutcomeMapper,
    private val drilldownNodesDataSource: DrilldownNodesDataSource,
    private val marketRulesRepository: MarketRulesRepository
) {

    /**
     * Looks up the outright transformation rule for the event's sport and the market's group code,
     * which is null when the market has no group, then maps the outcomes with market and event
     * metadata attached.
     */
    private suspend fun convertOutcomes(eventDetails: OutcomeEventDetails, market: MarketResponse): Outcomes {
        val sportCode = eventDetails.sportCode

        val groupCode: String? = market.groupCode?.rawValue

        val transformationRule = marketRulesRepository.findOutrightsTransformationFor(sportCode, groupCode)

        return outcomesConverter.mapOutcomes(
            outcomes = market.outcomes,
            transformations = transformationRule,
            metadata = OutcomeMetadata(
                market = OutcomeMarketDetails.fromResponse(market),
                event = eventDetails
            )
        )
    }

    private suspend fun createParentEventDetails(response: EventResponse): OutcomeEventDetails {
        // Two separate parent-node lookups on the competition tag, one for the sport level and one
        // for the league level; either is null when no node comes back.
        val sport = drilldownNodesDataSource.getParentNodes(
            nodeId = response.competitionDrilldownTagId,
            levels = listOf(CategoryType.SPORT)
        ).firstOrNull()
        val competition = drilldownNodesDataSource.getParentNodes(
            nodeId = response.competitionDrilldownTagId,
            levels = listOf(CategoryType.LEAGUE)
        ).firstOrNull()

        val participants = eventNameConverter.mapTeams(response)
        return OutcomeEventDetails.create(response, participants, competition, sport)
    }

    suspend fun convert(responses: List<EventResponse>): List<OutrightEvent> = coroutineScope {
        responses
            .asSequence()
            .filter { it.displayed }
            .sortedBy { it.displayOrder }
            .map { response ->
                // Each event is converted concurrently
                async {
                    // Runs once per event, so the sport and league lookups are shared by all of
                    // its markets.
                    val eventDetails = createParentEventDetails(response)
                    // Null markets become an empty list, giving the event no rows.
                    response.markets.orEmpty()
                        .filter { it.isDisplayed }
                        .sortedBy { it.displayOrder }
                        .map {
                            OutrightEvent(
                                eventId = response.id,
                                marketId = it.id,
                                eventName = response.name.orEmpty(),
                                marketName = it.name,
                                startDateTime = response.startTime,
                                outcomes = convertOutcomes(eventDetails, it)
                            )
                        }
                }
            }
            .toList()
            .awaitAll()
            .flatten()
    }
}
