/*
 * Requests match statistics by match id and reports whether a sport code is in matchSports. fetch
 * never checks matchSports, so callers must use isSportSupported if they need that check.
 */
package statistics.remote

import app.response.requireBody
import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse
import retrofit2.Response

class MatchStatisticsRemoteDataSource(
        private val statisticsService: StatisticsService
) {
    private suspend fun requestMatchStatistics(matchId: String): Response<MatchStatisticsResponse> {
        return statisticsService.getMatchStatistics(matchId)
    }

    suspend fun fetch(matchId: String): MatchStatisticsResponse {
        return requestMatchStatistics(matchId).requireBody()
    }

    fun isSportSupported(sportCode: String) = matchSports.contains(sportCode)
}
