/*
 * Merges the sports stream with the favourites-availability flag into one flat list of `Rank` rows
 * for the sports list, and rebuilds it whenever either source emits. Sports are split in two
 * steps. Codes in `PriceBoostFilter.names` are taken out first, and the rest are split by
 * `isFavourite`. Each group is sorted and framed by `buildItems`. The result is ordered as
 * follows: the optional banner, then price-boost rows, then the favourites header with its rows or
 * the empty row, then the sports header with its rows.
 */
package app.sports.list

import app.sport.EventQuery
import app.sport.Sport
import app.sport2.RankFour as FavouritesBannerItem
import app.sport2.RankThree as FavouritesEmptyItem
import app.sport2.RankTwo as FavouritesHeaderItem
import app.sport2.Rank
import app.sport2.SportItem
import app.sport2.RankOne as SportsHeaderItem
import sn.SportsRequest
import app.sports2.FetchSportsUseCase
import app.sportsdata.mapping.DrilldownMapper
import app.galnetix.PriceBoostFilter
import app.galnetix.StartTimeRange
import favourites.usecase2.CheckFavouritesAvailabilityUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ComposeSportsUiUseCase(
    private val fetchSportsUseCase: FetchSportsUseCase,
    private val checkFavouritesAvailabilityUseCase: CheckFavouritesAvailabilityUseCase
) {

    /**
     * `combine` emits nothing until both flows have emitted once, then emits again on every later
     * value from either one.
     */
    operator fun invoke(filter: StartTimeRange): Flow<List<Rank>> =
        combine(
            fetchSportsUseCase.fetchSports(
                SportsRequest.create(EventQuery.StartTimeRange(filter), true)
            ),
            checkFavouritesAvailabilityUseCase.check(),
        ) { sports, hasFavourites ->
            val (priceBoostSports, otherSports) = sports.partition {
                // Price boost is checked before favourites, so a favourite sport whose code is in
                // the price-boost list lands only in the price-boost group.
                it.code in PriceBoostFilter.names
            }
            val (favouriteSports, regularSports) = otherSports.partition {
                it.isFavourite
            }
            val priceBoostItems = priceBoostSports.buildItems()
            // With no favourite sports this gives [`FavouritesHeaderItem`, `FavouritesEmptyItem`].
            // Price-boost sports pass neither argument, so an empty group adds no rows at all.
            val favouriteItems = favouriteSports.buildItems(FavouritesHeaderItem, FavouritesEmptyItem)
            val regularItems = regularSports.buildItems(SportsHeaderItem)
            buildList {
                if (hasFavourites) {
                    add(FavouritesBannerItem)
                }
                addAll(priceBoostItems)
                addAll(favouriteItems)
                addAll(regularItems)
            }
        }

    // Sorted sport items, or the empty item when there are none, with the header placed first.
    private fun List<Sport>.buildItems(
        headerItem: Rank? = null,
        emptyItem: Rank? = null,
    ): List<Rank> {
        // The empty fallback applies only when the group has no sports. The list is copied to a
        // mutable one because the header is inserted in front afterwards, so an empty regular
        // group still yields [`SportsHeaderItem`].
        val items: MutableList<Rank> = sortedWith(DrilldownMapper.comparator)
            .map<Sport, Rank> { SportItem(it) }
            .ifEmpty { listOfNotNull(emptyItem) }
            .toMutableList()
        headerItem?.let { items.add(0, it) }
        return items
    }
}
