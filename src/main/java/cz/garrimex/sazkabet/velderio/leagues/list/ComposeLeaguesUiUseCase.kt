/*
 * Turns the leagues of one sport into the flat list of rows the leagues screen shows, and emits a
 * new list whenever the fetched leagues, the set of collapsed headers or the favourites
 * availability changes. invoke combines those three flows and splits the leagues into three
 * groups: favourites, non-favourites with a negative display order, and the rest. Each group goes
 * to buildSection with its own header type and comparator. Favourites and the rest are sorted by
 * name with a Czech collator, and the negative-order group is sorted by display order.
 */
package cz.garrimex.sazkabet.velderio.leagues.list

import favourites.usecase2.CheckFavouritesAvailabilityUseCase
import java.text.Collator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import league2.League
import league2.LeagueStoreKey
import app.league.list.LeagueItem
import app.league.list.LeaguesHeaderItem
import app.league.list.ListItem
import app.league.list.SpacerItem
import velderio.leagues.FetchLeaguesUseCase
import locale.CzechLocale
import org.mobilenativefoundation.store.store5.StoreReadRequest
import app.galnetix.StartTimeRange

class ComposeLeaguesUiUseCase(
    private val fetchLeaguesUseCase: FetchLeaguesUseCase,
    private val checkFavouritesAvailability: CheckFavouritesAvailabilityUseCase,
) {
    /**
     * Orders leagues alphabetically through the given collator; a league whose name is null is
     * compared as an empty string.
     */
    private class LeagueNameComparator(private val collator: Comparator<in String>) : Comparator<League> {
        override fun compare(first: League, second: League): Int {
            val left = first.leagueName.name ?: ""
            val right = second.leagueName.name ?: ""
            return collator.compare(left, right)
        }
    }

    private class LeagueOrderComparator : Comparator<League> {
        override fun compare(first: League, second: League): Int {
            // Ascending by displayOrder, so a league with -7 comes before one with -2.
            return compareValues(first.displayOrder, second.displayOrder)
        }
    }

    companion object {

        const val DEFAULT_SPAN_COUNT = 8

        private val orderComparator: Comparator<League> = LeagueOrderComparator()

        /**
         * Czech collation puts letters such as Č after C instead of ordering them by code point.
         */
        private val nameComparator: Comparator<League> = LeagueNameComparator(Collator.getInstance(CzechLocale.czechLocale))
    }

    private fun buildSection(
        leagues: List<League>,
        headerType: LeaguesHeaderItem.HeaderType,
        collapsedHeaders: Set<LeaguesHeaderItem.HeaderType>,
        comparator: Comparator<League>,
    ): List<ListItem> {
        // Each header type has its own collapse state, so folding one section leaves the others
        // open.
        val isCollapsed = headerType in collapsedHeaders
        val header = LeaguesHeaderItem(headerType = headerType, collapsed = isCollapsed)

        val sorted = leagues.sortedWith(comparator)
        val items = sorted.map { league -> LeagueItem(league) }

        // An empty group yields no rows at all, not even its header. A collapsed group yields only
        // its header, so 3 leagues in a collapsed Top section give one row.
        return buildList {
            if (items.isNotEmpty()) add(header)
            if (!isCollapsed && items.isNotEmpty()) {
                addAll(items)
            }
        }
    }

    /**
     * combine emits once every input flow has emitted at least once, then again on any later
     * change. fresh(..., true) asks the store for a network read that may fall back to its stored
     * data.
     */
    operator fun invoke(
        sportId: String,
        collapsedHeaders: Flow<Set<LeaguesHeaderItem.HeaderType>>,
        filter: StartTimeRange?,
    ): Flow<List<ListItem>> = combine(
        fetchLeaguesUseCase(StoreReadRequest.fresh(LeagueStoreKey(sportId, filter), true)),
        collapsedHeaders,
        checkFavouritesAvailability.check(),
    ) { leagues, collapsed, hasFavourites ->
        val (favLeagues, rest) = leagues.partition { it.isFavourite() }

        // A favourite league lands here whatever its display order, so it never also shows up in
        // Top or Other.
        val topNegativeOrderLeagues = favLeagues.let {
            buildSection(
                leagues = it,
                headerType = LeaguesHeaderItem.HeaderType.Favourites,
                collapsedHeaders = collapsed,
                comparator = nameComparator,
            )
        }

        // Non-favourites with display orders -2, 5 and -7 split into Top (sorted -7, -2) and Other
        // (5).
        val (otherLeagues, leaguesWithNoHeader) = rest.partition {
            it.hasNegativeDisplayOrder()
        }

        val topLeagues = buildSection(
            leagues = otherLeagues,
            headerType = LeaguesHeaderItem.HeaderType.Top,
            collapsedHeaders = collapsed,
            comparator = orderComparator,
        )

        val otherLeagues1 = leaguesWithNoHeader.let {
            buildSection(
                leagues = it,
                headerType = LeaguesHeaderItem.HeaderType.Other,
                collapsedHeaders = collapsed,
                comparator = nameComparator,
            )
        }

        // Sections always appear as Favourites, Top, Other, with a spacer first only when
        // favourites are available.
        buildList {
            if (hasFavourites) add(SpacerItem)
            addAll(topNegativeOrderLeagues)
            addAll(topLeagues)
            addAll(otherLeagues1)
        }
    }
}
