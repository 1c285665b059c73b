/*
 * Turns a search state and the stored recent searches into the flat list of items a search screen
 * renders. composeUi picks one branch per state and runs on the default dispatcher from the
 * injected DispatcherSet. Recent searches are shown only in the initial state, while content
 * results are mapped to event and league items grouped under title items.
 */
package cz.garrimex.sazkabet.velderio.search.ui

import app.settings.DispatcherSet
import league2.League
import search.RecentSearchEntity
import search2.Min3CharactersItem
import search2.NoResultsItem
import search2.RecentSearchItem
import search2.SearchEventItem
import search2.SearchItem
import search2.SearchLeagueItem
import search2.SearchState
import search2.SearchTitleItem
import search2.TitleType
import kotlinx.coroutines.withContext

class SearchUiComposer(private val dispatchersProvider: DispatcherSet) {

    suspend fun composeUi(
        searchResult: SearchState,
        recentSearches: List<RecentSearchEntity>
    ): List<SearchItem> = withContext(dispatchersProvider.defaultDispatcher) {
        when {
            // An Initial state with an empty recent list matches no branch and reaches the else,
            // so it yields an empty list.
            searchResult is SearchState.Initial && recentSearches.isNotEmpty() ->
                this@SearchUiComposer.buildRecentSearchItems(recentSearches)
            searchResult is SearchState.Min3CharsRequired -> listOf(Min3CharactersItem)
            searchResult is SearchState.NoResults -> listOf(NoResultsItem)
            searchResult is SearchState.Content -> this@SearchUiComposer.buildSearchResultItems(searchResult)
            else -> emptyList()
        }
    }

    /**
     * All recent searches go into one RecentSearchItem holding their values in list order, so the
     * result always has exactly one element.
     */
    private fun buildRecentSearchItems(recentSearches: List<RecentSearchEntity>): List<SearchItem> =
        listOf(RecentSearchItem(recentSearches.map { it.value }))

    private fun buildSearchResultItems(searchDataWrapper: SearchState.Content): List<SearchItem> {

        val events =
            searchDataWrapper.events
                .map { event ->
                    SearchEventItem(
                        eventId = event.eventId,
                        eventName = event.eventName,
                        sportName = event.sportName,
                        leagueName = event.leagueName,
                        isLive = event.isLive,
                        state = event.state,
                    )
                }

        // A league's drilldownNames are passed on unchanged as the item's breadcrumbs.
        val leagues = searchDataWrapper.leagues
            .map { league: League ->
                SearchLeagueItem(
                    leagueId = league.leagueId,
                    leagueName = league.leagueName,
                    breadcrumbs = league.drilldownNames
                )
            }


        // Each non-empty group is preceded by its title item; empty groups are skipped.
        return listOf(
            TitleType.EVENTS to events,
            TitleType.LEAGUES to leagues,
        )
            .flatMap { (titleType, items) ->
                if (items.isEmpty()) {
                    emptyList()
                } else {
                    // For example, two events and no leagues give [EVENTS title, event1, event2];
                    // when both groups have items, events always come before leagues.
                    listOf(SearchTitleItem(titleType)) + items
                }
            }
    }
}
