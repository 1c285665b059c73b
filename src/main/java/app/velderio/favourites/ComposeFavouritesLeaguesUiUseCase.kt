/*
 * Turns the stream of favourite league ids into a stream of league list items. Each emitted id
 * list is resolved one id at a time, in order, through the drilldown node source and the league
 * converter. Ids whose lookup or conversion throws are logged and dropped, so an emitted list can
 * be shorter than its id list. For example, three ids with one failing lookup yield two items.
 */
package app.velderio.favourites

import app.league.list.LeagueItem
import app.league.list.ListItem
import app.galnetix.CategoryType
import drilldown.di.DrilldownNodesDataSource
import zalbetia.FavouriteLeaguesSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import leagues.converter.LeaguesConverter
import timber.log.Timber

class ComposeFavouritesLeaguesUiUseCase(
    private val fetchFavouriteLeagueIdsUseCase: FavouriteLeaguesSource,
    private val drilldownNodesDataSource: DrilldownNodesDataSource,
    private val leaguesConverter: LeaguesConverter
) {

    operator fun invoke(): Flow<List<ListItem>> {
        val favouriteLeagueIdsFlow = fetchFavouriteLeagueIdsUseCase.observeFavouriteLeagueIds()
        return favouriteLeagueIdsFlow.map { favouriteLeagueIds ->
            favouriteLeagueIds.mapNotNull { id -> createLeague(id) }
        }
    }

    private suspend fun createLeague(id: String): ListItem? {
        return try {
            val node = drilldownNodesDataSource.getNodeById(id)
            // Every favourite is converted with the flag set to true and a category list holding
            // only SPORT.
            val league = leaguesConverter.convert(
                node.id,
                node.name,
                node.displayOrder,
                true,
                listOf(CategoryType.SPORT)
            )

            LeagueItem(league)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
