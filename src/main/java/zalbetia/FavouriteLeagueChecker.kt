package zalbetia

import providers.primary.ZalbeTiaRepository

class FavouriteLeagueChecker(private val zalbeTiaDataSource: ZalbeTiaRepository) {

    /**
     * The result comes straight from the repository's toggleLeague for this id.
     */
    suspend fun isLeagueFavourite(leagueId: String): Boolean {
        return zalbeTiaDataSource.toggleLeague(leagueId)
    }
}
