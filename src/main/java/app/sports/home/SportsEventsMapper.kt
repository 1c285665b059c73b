/*
 * Builds the trending events list: one chip row holding every sport in the input, then league
 * sections for the selected sport only. Sports are ordered by the earliest input position of any
 * of their events. Leagues put favourites first and then follow the same earliest-position rule.
 * Top leagues show only a collapsed header. Both ordering comparators share the file-level
 * minIndex, which needs eventsIndex to hold every input id.
 */
package app.sports.home

import app.model.event.EventPreview
import drilldown2.DrilldownNode
import eventitems.EventItem
import eventitems.SportChip
import eventitems.SportChipsItem
import home.trending.TrendingEventsState
import league2.League
import velderio.events.grouping.EventListItemMapper

/**
 * Events grouped/ordered by:
 * Sport selected
 *    Tournaments
 *       Event
 */
class SportsEventsMapper(
    private val eventUiConverter: EventListItemMapper
) {

    fun toListItems(
        input: List<EventPreview>,
        state: TrendingEventsState
    ): List<EventItem> {
        // Position of each event in the input
        // It orders the sports and serves as a tie breaker for the tournaments
        val eventsIndex = input.mapIndexed { i, event -> event.id to i }.toMap()
        // Example: input [A football, B tennis, C football] gives football a minimum of 0 and
        // tennis 1, so football comes first.
        val sportsWithOrder = input
            .groupBy { it.sport }
            .toList()
            .sortedWith(TournamentIndexComparator(eventsIndex))
            .map { it.first }

        // This happens only for an empty input, and no chip row is returned then.
        if (sportsWithOrder.isEmpty()) {
            return emptyList()
        }

        // Falls back to the first-ordered sport when the stored selection is not among the input's
        // sports.
        val selectedSport =
            sportsWithOrder.find { it.id == state.selectedSportId } ?: sportsWithOrder.first()

        val groupedByTournament = input
            .filter { it.sport == selectedSport }
            .groupBy { it.league }

        // Each section keeps its league's events in input order, because groupBy preserves
        // encounter order.
        val availableEvents = groupedByTournament
            .toList()
            .sortedWith(
                CombinedOrderComparator(EventAvailabilityComparator(state), eventsIndex)
            )
            .map { (league, events) ->
                buildSectionItems(state, events)
            }.flatten()

        return listOf(
            buildSportTabs(sportsWithOrder, selectedSport)
        ) + availableEvents
    }

    private fun buildSectionItems(
        state: TrendingEventsState,
        events: List<EventPreview>
    ): List<EventItem> {
        // events is never empty here, because groupBy only creates groups that hold at least one
        // event.
        val league = events.first().league
        val now = events.first().sport
        // isTopLeague sets the header's collapsed flag and also decides whether event rows follow
        // it.
        val isTopLeague = state.isLeagueEnabled(league.leagueId)
        val isFavourite = state.isFavouriteLeague(league.leagueId)
        return buildList {
            add(
                eventUiConverter.leagueHeaderItem(
                    league = league,
                    sportId = now.id,
                    isFavourite = isFavourite,
                    isCollapsed = isTopLeague
                )
            )
            if (!isTopLeague) {
                addAll(
                    eventUiConverter.buildEventItems(events)
                )
            }
        }
    }

    private fun buildSportTabs(
        sports: List<DrilldownNode>,
        selectedSport: DrilldownNode
    ) = SportChipsItem(
        sportChips = sports.map {
            SportChip(
                sportId = it.id,
                sportName = it.name,
                rank = it.displayOrder.toInt(),
                selected = it == selectedSport
            )
        }
    )

    private class EventAvailabilityComparator(
        val state: TrendingEventsState
    ) : Comparator<Pair<League, List<EventPreview>>> {
        override fun compare(
            left: Pair<League, List<EventPreview>>,
            right: Pair<League, List<EventPreview>>
        ): Int {
            val leftNotFavourite = !state.isFavouriteLeague(left.first.leagueId)
            val rightNotFavourite = !state.isFavouriteLeague(right.first.leagueId)
            // compareValues orders false before true, so favourite leagues, whose not-favourite
            // flag is false, sort first.
            return compareValues(leftNotFavourite, rightNotFavourite)
        }
    }

    private class CombinedOrderComparator(
        private val comparator: Comparator<Pair<League, List<EventPreview>>>,
        val map: Map<String, Int>
    ) : Comparator<Pair<League, List<EventPreview>>> {
        override fun compare(
            left: Pair<League, List<EventPreview>>,
            right: Pair<League, List<EventPreview>>
        ): Int {
            // A non-zero result from the wrapped comparator wins. Only ties fall through to the
            // earliest event position.
            return comparator.compare(left, right)
                .takeIf { it != 0 }
                ?: compareValues(
                    minIndex(left.second, map),
                    minIndex(right.second, map)
                )
        }

    }

    private class TournamentIndexComparator(val map: Map<String, Int>) :
        Comparator<Pair<DrilldownNode, List<EventPreview>>> {
        override fun compare(
            left: Pair<DrilldownNode, List<EventPreview>>,
            right: Pair<DrilldownNode, List<EventPreview>>
        ): Int {
            return compareValues(minIndex(left.second, map), minIndex(right.second, map))
        }
    }
}

/**
 * Returns the smallest input position among the events, or null for an empty list; compareValues
 * sorts null before any number. getValue throws for an id missing from the map, so callers pass
 * maps built from the same input.
 */
private fun minIndex(events: List<EventPreview>, map: Map<String, Int>): Int? {
    if (events.isEmpty()) return null
    return map
        .getValue(events.first().id)
        .let { initialMin ->
            events
                .drop(1)
                .fold(initialMin) { min, next ->
                    return@fold minOf(min, map.getValue(next.id))
                }
        }
}
