/*
 * Passes favourite-league reads and toggles through to the DAO, turning a raw league id into an
 * entity via the converter first; toggleLeague returns true when the league became a favourite.
 */
package providers.primary

import kotlinx.coroutines.flow.Flow

class FavouriteLeaguesRepository(
    private val favouriteLeaguesDao: FavouriteLeaguesDao,
    private val favouritesLeagueConverter: FavouritesLeagueConverter,
) {

    fun observeLeagueIds(): Flow<List<String>> {
        return favouriteLeaguesDao.observeLeagueIds()
    }

    suspend fun toggleLeague(leagueId: String): Boolean {
        return favouriteLeaguesDao.toggle(favouritesLeagueConverter.toEntity(leagueId))
    }

}
