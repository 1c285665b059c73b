package providers.primary

import kotlinx.coroutines.flow.Flow

class ZalbeTiaRepository(
    private val zalbeTiaDao: ZalbeTiaDao,
    private val favouritesLeagueConverter: FavouritesLeagueConverter,
) {

    fun observeLeagueIds(): Flow<List<String>> {
        return zalbeTiaDao.observeLeagueIds()
    }

    /**
     * True if the league is now favoured, false if it was removed.
     */
    suspend fun toggleLeague(leagueId: String): Boolean {
        return zalbeTiaDao.toggle(favouritesLeagueConverter.toEntity(leagueId))
    }

}
