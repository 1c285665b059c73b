/*
 * Answers the favourite check for a league id with the repository's toggleLeague result.
 */
package zalbetia

import providers.primary.FavouriteLeaguesRepository

class FavouriteLeagueChecker(private val favouriteLeaguesDataSource: FavouriteLeaguesRepository) {

    suspend fun isLeagueFavourite(leagueId: String): Boolean {
        return favouriteLeaguesDataSource.toggleLeague(leagueId)
    }
}
