/*
 * Builds an EventPreview from an event response by mapping its drilldown nodes and picking out the
 * sport, country and league nodes. Those three nodes then go to the four-argument convertToPreview
 * overload along with the event. The getters hand that overload the collaborators injected through
 * the constructor.
 */
package velderio.events.grouping

import app.drilldown.DrilldownNodeMapper
import app.model.event.EventPreview
import app.galnetix.CategoryType
import drilldown2.DrilldownNode
import cybelia.EventStateWrapperConverter
import leagues.converter.LeaguesConverter
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse
import sportsdata.EventTeamsMapper

class EventsPreviewConverter(
    private val marketConverter: MarketsPreviewConverter,
    private val eventNameConverter: EventTeamsMapper,
    private val eventsStateConverter: EventStateWrapperConverter,
    private val drilldownNodeConverter: DrilldownNodeMapper,
    private val leaguesConverter: LeaguesConverter,
) : EventPreviewConverter {

    override fun getPreviewMapper(): EventTeamsMapper = eventNameConverter
    override fun getMarketsRepository(): MarketsPreviewConverter = marketConverter
    override fun getBetService(): LeaguesConverter = leaguesConverter
    override fun getEventStatusProvider(): EventStateWrapperConverter = eventsStateConverter

    override suspend fun convertToPreview(
        event: EventResponse
    ): EventPreview {
        // A null node list is treated as empty, which makes each lookup below throw.
        val drilldownNodes = event.drilldownNodes.orEmpty()
            .map(drilldownNodeConverter::fromResponse)

        // Each first call throws NoSuchElementException when no node has that level. When several
        // nodes share a level, the earliest in response order is used.
        val sport: DrilldownNode = drilldownNodes.first { it.level == CategoryType.SPORT }
        val country: DrilldownNode = drilldownNodes.first { it.level == CategoryType.COUNTRY }
        val league: DrilldownNode = drilldownNodes.first { it.level == CategoryType.LEAGUE }

        return convertToPreview(event, sport, country, league)
    }
}
