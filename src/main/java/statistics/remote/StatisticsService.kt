/*
 * Retrofit interface with one GET endpoint per match id and one per sport and league path pair.
 * Both return the raw Response, so callers can check for success before reading the body. The
 * league source passes slugs as the sport and league segments.
 */
package statistics.remote

import cz.garrimex.sazkabet.statistics.remote.response.LeagueStatisticsResponse
import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface StatisticsService {

    @GET("stats/{match-id}")
    suspend fun getMatchStatistics(
        @Path(value = "match-id") matchId: String
    ): Response<MatchStatisticsResponse>

    @GET("stats/{sport}/{league}")
    suspend fun getLeagueStatistics(
        @Path(value = "sport") normalizedSport: String,
        @Path(value = "league") normalizedLeague: String
    ): Response<LeagueStatisticsResponse>
}
