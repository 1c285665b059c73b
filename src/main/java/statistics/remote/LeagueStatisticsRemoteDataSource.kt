/*
 * Requests league statistics from StatisticsService, converting the sport and league names to
 * slugs before building the URL. areAvailable first checks the sport code against leagueSports and
 * returns false without a request when it is absent. Otherwise it requests the statistics and
 * tests whether the body holds any usable data. fetch makes the same request and returns the body
 * through requireBody. Each call makes a new request, and nothing is cached.
 */
package statistics.remote

import app.response.requireBody
import app.text.toSlug
import cz.garrimex.sazkabet.statistics.remote.response.LeagueStatisticsResponse
import retrofit2.Response
import velderio.codes.ActivityStatus

class LeagueStatisticsRemoteDataSource(
    private val statisticsService: StatisticsService
) {

    private suspend fun requestLeagueStatistics(
        sportName: String,
        leagueName: String
    ): Response<LeagueStatisticsResponse> {
        return statisticsService.getLeagueStatistics(
            sportName.toSlug(),
            leagueName.toSlug()
        )
    }

    // True when the response carries an active group or any non-empty statistics list.
    private fun hasStatistics(response: Response<LeagueStatisticsResponse>): Boolean {
        // An unsuccessful response counts as having no statistics, so requireBody is never called
        // on it.
        val body = if (response.isSuccessful) response.requireBody() else null
        return body?.let { statistics ->
            statistics.groups?.any { group -> group.groupStatus == ActivityStatus.ACTIVE } == true ||
                statistics.goalscorers?.isNotEmpty() == true ||
                statistics.tournamentPlayers?.isNotEmpty() == true ||
                statistics.ranking?.isNotEmpty() == true
        } == true
    }

    suspend fun areAvailable(sportCode: String, sport: String, league: String): Boolean {
        // The list is matched against sportCode, while the separate sport name is what goes into
        // the URL.
        if (!leagueSports.contains(sportCode)) return false
        return hasStatistics(requestLeagueStatistics(sport, league))
    }

    suspend fun fetch(sport: String, league: String): LeagueStatisticsResponse {
        return requestLeagueStatistics(sport, league).requireBody()
    }
}
