/*
 * Supplies league data from two remote sources: the open-event drilldown nodes for a set of
 * sports, and a trending league list built from CMS leagues merged with the user's favourite
 * league ids. The trending list is converted again each time the favourite-id flow emits, so
 * favourite markers stay current.
 */
package app.leagues

import app.cms.CmsClient
import app.network.di.SportsDataClient
import app.settings.DispatcherSet
import app.galnetix.StartTimeRange
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.DrilldownNodeResponse
import zalbetia.FavouriteLeaguesSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import leagues.converter.LeaguesConverter
import league2.League

class LeaguesRemoteDataSource(
    private val sportsDataClient: SportsDataClient,
    private val cmsClient: CmsClient,
    private val leaguesConverter: LeaguesConverter,
    private val fetchFavouriteLeagueIdsUseCase: FavouriteLeaguesSource,
    private val dispatchersProvider: DispatcherSet
) {

    fun fetchDrilldownNodes(sportIds: List<String>, startTimeRange: StartTimeRange?): Flow<List<DrilldownNodeResponse>> {
        return sportsDataClient.getOpenEventsBySport(sportIds, startTimeRange)
    }

    suspend fun fetchTrending(): Flow<List<League>> {
        // The argument to flowOf is evaluated when fetchTrending is called, not when the flow is
        // collected, so the CMS list is one snapshot that every favourite-id emission reconverts;
        // flowOn moves only the combine and the favourites upstream onto the io dispatcher.
        return flowOf(cmsClient.fetchCmsLeagues())
            .combine(fetchFavouriteLeagueIdsUseCase.observeFavouriteLeagueIds()) { cmsLeagues, favouriteLeagueIds ->
                leaguesConverter.convertFromCms(cmsLeagues, favouriteLeagueIds)
            }.flowOn(dispatchersProvider.ioDispatcher)
    }
}
