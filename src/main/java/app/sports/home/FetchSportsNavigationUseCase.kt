/*
 * Turns the sports list, fetched with the default event query and offline enabled, and the
 * favourites tab state into a flow of navigation lists. combine reruns mergeItems whenever either
 * source emits. The favourites entry goes first when present, followed by the sports whose code is
 * not in PriceBoostFilter.names.
 */
package app.sports.home

import app.category.NavigationItem
import app.sport.EventQuery
import app.sport.Sport
import app.galnetix.PriceBoostFilter
import app.sports2.FetchSportsUseCase
import favourites.usecase2.FetchFavouritesTabsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import sn.SportsRequest
import sportsdata.extension.unwrap

class FetchSportsNavigationUseCase(
    private val fetchSportsUseCase: FetchSportsUseCase,
    private val fetchFavouritesTabsUseCase: FetchFavouritesTabsUseCase
) {

    operator fun invoke(): Flow<List<NavigationItem>> {
        return combine(
            fetchSportsUseCase.fetchSports(
                request = SportsRequest.create(EventQuery.Default, offlineEnabled = true)
            ),
            fetchFavouritesItem(),
            ::mergeItems
        )
    }

    private fun mergeItems(
        sports: List<Sport>,
        selectedStatus: NavigationItem.Favourites?
    ): List<NavigationItem> {
        return buildList<NavigationItem> {
            if (selectedStatus != null) {
                add(selectedStatus)
            }

            // Sports keep their input order; only the filtered codes are removed.
            addAll(
                sports
                    .filter { it.code !in PriceBoostFilter.names }
                    .map { NavigationItem.Sport(id = it.id, name = it.name) }
            )
        }
    }

    /**
     * The leading null lets combine, which waits for each source to emit once, show the sports
     * before the favourites tabs arrive.
     */
    private fun fetchFavouritesItem(): Flow<NavigationItem.Favourites?> = flow {
        emit(null)
        fetchFavouritesTabsUseCase.fetchTabs()
            .unwrap()
            .collect { emit(if (it.isNotEmpty()) NavigationItem.Favourites else null) }
    }
}
