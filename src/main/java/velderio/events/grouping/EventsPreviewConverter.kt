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

    /**
     * These interface members are backed directly by the constructor dependencies.
     */
    override val previewMapper: EventTeamsMapper get() = eventNameConverter
    override val marketsRepository: MarketsPreviewConverter get() = marketConverter
    override val betService: LeaguesConverter get() = leaguesConverter
    override val eventStatusProvider: EventStateWrapperConverter get() = eventsStateConverter

    override suspend fun convertResponse(
        event: EventResponse
    ): EventPreview {
        val drilldownNodes = event.getDrilldownNodes().orEmpty()
            .map(drilldownNodeConverter::fromResponse)

        // first throws NoSuchElementException when no node has that level. An event missing a
        // sport, country or league node fails conversion instead of giving a partial preview. A
        // null node list becomes empty and fails here too.
        val sport: DrilldownNode = drilldownNodes.first { it.level == CategoryType.SPORT }
        val country: DrilldownNode = drilldownNodes.first { it.level == CategoryType.COUNTRY }
        val league: DrilldownNode = drilldownNodes.first { it.level == CategoryType.LEAGUE }

        return convertWithHierarchy(event, sport, country, league)
    }
}
