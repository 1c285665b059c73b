/*
 * Passes the repository's flow of favourite league ids through unchanged for collectors.
 */
package zalbetia

import kotlinx.coroutines.flow.Flow
import providers.primary.FavouriteLeaguesRepository

class FavouriteLeaguesSource(private val favouriteLeaguesDataSource: FavouriteLeaguesRepository) {

    fun observeFavouriteLeagueIds(): Flow<List<String>> {
        return favouriteLeaguesDataSource.observeLeagueIds()
    }
}
