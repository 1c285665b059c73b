/*
 * Defines the two ordering strategies used when grouping events. The default one orders sports by
 * displayOrder and orders leagues with favourites first, then by displayOrder, then by Czech name.
 * The event-index one orders sports, and leagues after favourites, by the earliest position of any
 * of their events in the list given at construction. Each league comparator wraps a base rule in
 * tie-break comparators that run only when the rule before them returns 0.
 */
package velderio.events.grouping

import app.groupstate.GroupsBySportAndLeagueState
import app.model.event.EventPreview
import drilldown2.DrilldownNode
import league2.League

sealed interface GroupSettings {
    val showCustomMarkets: Boolean
    val groupComparator: Comparator<Pair<DrilldownNode, List<EventPreview>>>
    val leagueComparator: Comparator<Pair<League, List<EventPreview>>>
    val state: GroupsBySportAndLeagueState

    class DefaultGroupSettings(
        override val state: GroupsBySportAndLeagueState,
        override val showCustomMarkets: Boolean,
    ) : GroupSettings {

        override val groupComparator: Comparator<Pair<DrilldownNode, List<EventPreview>>> =
            LeagueKeyComparator()

        override val leagueComparator: Comparator<Pair<League, List<EventPreview>>> =
            NameTieBreakComparator(
                MarketTieBreakComparator(
                    compareBy {
                        // false sorts before true, so favourite leagues come first.
                        !state.isFavouriteLeague(it.first.leagueId)
                    }
                )
            )

        class NameTieBreakComparator(
            private val delegate: Comparator<Pair<League, List<EventPreview>>>
        ) : Comparator<Pair<League, List<EventPreview>>> {
            override fun compare(
                o1: Pair<League, List<EventPreview>>,
                o2: Pair<League, List<EventPreview>>
            ): Int {
                val first = delegate.compare(o1, o2)
                if (first != 0) return first

                return NameComparators.nameComparator.compare(o1.first, o2.first)
            }
        }
        class MarketTieBreakComparator(
            private val delegate: Comparator<Pair<League, List<EventPreview>>>
        ) : Comparator<Pair<League, List<EventPreview>>> {
            override fun compare(
                o1: Pair<League, List<EventPreview>>,
                o2: Pair<League, List<EventPreview>>
            ): Int {
                val first = delegate.compare(o1, o2)
                if (first != 0) return first

                // compareValues puts a null displayOrder before any non-null value.
                return compareValues(o1.first.displayOrder, o2.first.displayOrder)
            }
        }

        class LeagueKeyComparator : Comparator<Pair<DrilldownNode, List<EventPreview>>> {
            override fun compare(
                o1: Pair<DrilldownNode, List<EventPreview>>,
                o2: Pair<DrilldownNode, List<EventPreview>>
            ): Int {
                return compareValues(o1.first.displayOrder, o2.first.displayOrder)
            }
        }
    }

    class EventIndexGroupSettings(
        override val state: GroupsBySportAndLeagueState,
        originalEvents: List<EventPreview>,
    ) : GroupSettings {
        private var customMarketsShown: Boolean = false
        /**
         * Maps each event id to its index in the list; if an id repeats, toMap keeps the last
         * index.
         */
        private val eventIndexByKey: Map<String, Int> = originalEvents
            .mapIndexed { index, eventPreview -> eventPreview.id to index }
            .toMap()

        override val showCustomMarkets: Boolean
            get() = customMarketsShown

        /**
         * Example: events [a football, b tennis, c football] get indexes 0, 1 and 2, so football
         * (minimum 0) comes before tennis (1). getValue throws for an id that was not in the
         * constructor's list.
         */
        override val groupComparator: Comparator<Pair<DrilldownNode, List<EventPreview>>> =
            compareBy { it.second.minOfOrNull { event -> eventIndexByKey.getValue(event.id) } }

        override val leagueComparator: Comparator<Pair<League, List<EventPreview>>> =
            EventIndexTieBreakComparator(
                compareBy {
                    !state.isFavouriteLeague(it.first.leagueId)
                },
                this
            )

        class EventIndexTieBreakComparator<K>(
            private val delegate: Comparator<Pair<K, List<EventPreview>>>,
            private val owner: EventIndexGroupSettings,
        ) : Comparator<Pair<K, List<EventPreview>>> {
            override fun compare(
                o1: Pair<K, List<EventPreview>>,
                o2: Pair<K, List<EventPreview>>
            ): Int {
                val result = delegate.compare(o1, o2)
                if (result != 0) return result

                // The minimum index of each league's events breaks ties among leagues with equal
                // favourite status.
                val minIndex1 = o1.second.minOfOrNull { owner.eventIndexByKey.getValue(it.id) }
                val minIndex2 = o2.second.minOfOrNull { owner.eventIndexByKey.getValue(it.id) }
                return compareValues(minIndex1, minIndex2)
            }
        }
    }
}
