/*
 * Produces a live list of domain leagues by joining the stored league entities with the current
 * favourite league ids. The store stream and the favourites stream feed one converter call, so its
 * result always reflects the latest value of both.
 */
package velderio.leagues

import leagues.converter.LeaguesConverter
import zalbetia.FavouriteLeaguesSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import league.LeagueEntity
import league2.League
import league2.LeagueStoreKey
import store.mapToDataOrThrow
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest

class FetchLeaguesUseCase(
    private val leaguesStore: Store<LeagueStoreKey, List<LeagueEntity>>,
    private val fetchFavouriteLeagueIdsUseCase: FavouriteLeaguesSource,
    private val leaguesConverter: LeaguesConverter
) {

    /**
     * combine waits until both flows have emitted once, then re-runs the conversion whenever
     * either one emits, reusing the other's latest value.
     */
    operator fun invoke(request: StoreReadRequest<LeagueStoreKey>): Flow<List<League>> =
        combine(
            leaguesStore.stream(request).mapToDataOrThrow(),
            fetchFavouriteLeagueIdsUseCase.observeFavouriteLeagueIds()
        ) { leagues, favouriteLeagueIds ->
            leaguesConverter.toDomainLeagues(leagues, favouriteLeagueIds)
        }
}
