/*
 * Turns event and league data into the EventItem rows of an event list: match rows, league,
 * special-offer and sport headers, and a custom-market picker. Match rows take their outcomes from
 * the market chosen by the injected CustomMarketSelector. Each outcome can be reshaped by a
 * caller-supplied function before it lands in the row. The header builders only copy fields into
 * their item types.
 */
package velderio.events.grouping

import app.betting.outcome2.OutcomeSlot
import app.betting.outcome2.OutcomesRow
import app.betting.outcome2.mapOutcomes
import app.model.event.EventPreview
import cz.garrimex.sazkabet.remoteconfig.model.response.CustomMarket
import eventitems.CustomMarketsEventItem
import eventitems.EventItem
import eventitems.LeagueHeaderEventItem
import eventitems.MatchEventItem
import eventitems.SelectableCustomMarket
import eventitems.SpecialOfferHeaderEventItem
import eventitems.SportHeaderEventItem
import drilldown2.DrilldownNode
import league2.League

class EventListItemMapper(
    private val marketSelector: CustomMarketSelector
) {

    /**
     * Rebuilds one row with every outcome passed through the layout function; the row's other
     * fields are copied unchanged.
     */
    private fun mapOutcomeLayout(
        changeOutcomeLayout: (OutcomeSlot) -> OutcomeSlot,
        outcomesRow: OutcomesRow
    ): OutcomesRow {
        return outcomesRow.copy(
            outcomes = outcomesRow.outcomes.map { outcome ->
                changeOutcomeLayout(outcome)
            }
        )
    }

    fun buildMarketSelection(
        selectedMarketName: String?,
        customMarkets: List<CustomMarket>
    ): EventItem {
        // indexOfFirst gives -1 when no market's name equals selectedMarketName (null included),
        // and coerceAtLeast lifts that to 0, so the first market gets marked. E.g. names [A, B, C]
        // with "B" selects index 1, and with "X" selects index 0. An empty list yields a picker
        // with no entries.
        val selectedMarketIndex = customMarkets
            .indexOfFirst { it.name == selectedMarketName }
            .coerceAtLeast(defaultIndex)

        return CustomMarketsEventItem(
            customMarkets = customMarkets.mapIndexed { index, market ->
                SelectableCustomMarket(market.name, selected = index == selectedMarketIndex)
            }
        )
    }

    /**
     * Produces one MatchEventItem per preview, in input order. itemType defaults to 0, and
     * changeOutcomeLayout defaults to the identity function, which leaves outcomes as mapOutcomes
     * produced them.
     */
    fun buildEventItems(
        previews: List<EventPreview>,
        selectedMarket: CustomMarket? = null,
        itemType: Int = defaultIndex,
        changeOutcomeLayout: (OutcomeSlot) -> OutcomeSlot = ::identityOutcome
    ): List<EventItem> = previews.map { event ->
        val marketPreview = marketSelector.selectMarket(event.markets, selectedMarket)

        MatchEventItem(
            id = event.id,
            name = event.name,
            state = event.eventState,
            primaryOutcomes = marketPreview?.outcomes?.mapOutcomes { outcomesRow ->
                mapOutcomeLayout(changeOutcomeLayout, outcomesRow)
            },
            primaryMarketName = marketPreview?.name,
            isFavourite = event.isFavourite,
            isLive = event.isLive,
            numberOfMarkets = event.numberOfMarkets,
            hasStreamAvailable = event.hasStreamAvailable,
            hasStatsAvailable = event.hasStatsAvailable,
            hasMatchTrackerAvailable = event.hasMatchTrackerAvailable,
            sportName = event.sport.name,
            leagueName = event.league.leagueName,
            leagueId = event.league.leagueId,
            itemViewType = itemType
        )
    }

    fun leagueHeaderItem(
        league: League,
        sportId: String,
        isFavourite: Boolean,
        isCollapsed: Boolean
    ): EventItem = LeagueHeaderEventItem(
        leagueId = league.leagueId,
        leagueName = league.leagueName,
        sportId = sportId,
        isFavourite = isFavourite,
        isCollapsed = isCollapsed
    )

    fun leagueCollapsedItem(
        league: League,
        collapsed: Boolean
    ): EventItem = SpecialOfferHeaderEventItem(
        leagueId = league.leagueId,
        leagueName = league.leagueName,
        isCollapsed = collapsed
    )

    fun drilldownItem(
        drilldownNode: DrilldownNode,
        numberOfEvents: Int,
        leagueIds: List<String>,
        sportCollapsed: Boolean,
        allLeaguesCollapsed: Boolean
    ): EventItem = SportHeaderEventItem(
        id = drilldownNode.id,
        code = drilldownNode.code,
        name = drilldownNode.name,
        numberOfEvents = numberOfEvents,
        leagueIds = leagueIds,
        sportCollapsed = sportCollapsed,
        allLeaguesCollapsed = allLeaguesCollapsed
    )

    private companion object {
        // Serves both as the fallback index for the selected market and as the default item view
        // type.
        const val defaultIndex = 0

        fun identityOutcome(outcome: OutcomeSlot): OutcomeSlot = outcome
    }
}
