/*
 * Wraps a raw league id string in a FavouriteLeagueEntity for storage.
 */
package providers.primary

class FavouritesLeagueConverter() {
    fun toEntity(leagueId: String) = FavouriteLeagueEntity(leagueId)
}
