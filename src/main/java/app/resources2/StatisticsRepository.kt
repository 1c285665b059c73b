/*
 * Checks whether statistics exist for a sport or league and fetches league or match statistics,
 * turning each raw response into TableWrapper tables through a converter picked by sport code.
 * League fetches switch to the default dispatcher, while match fetches run in the caller's
 * context.
 */
package app.resources2

import sport.factory.SportFactory as MatchConverterFactory
import app.settings.DispatcherSet
import app.sports3.SportFactory
import kotlinx.coroutines.withContext
import app.stats.TableWrapper
import statistics.remote.LeagueStatisticsRemoteDataSource
import statistics.remote.MatchStatisticsRemoteDataSource

/**
 * The two converter factories are different SportFactory types, and the import alias keeps the
 * match one apart from the league one.
 */
class StatisticsRepository(
    private val leaguesRemoteDataSource: LeagueStatisticsRemoteDataSource,
    private val leagueConverterFactory: SportFactory,
    private val matchRemoteDataSource: MatchStatisticsRemoteDataSource,
    private val matchConverterFactory: MatchConverterFactory,
    private val dispatchersProvider: DispatcherSet,
) {

    suspend fun isLeagueSupported(sportCode: String, sport: String, league: String): Boolean {
        return leaguesRemoteDataSource.areAvailable(sportCode, sport, league)
    }

    fun isSportSupported(sportCode: String): Boolean {
        return matchRemoteDataSource.isSportSupported(sportCode = sportCode)
    }

    suspend fun fetchLeagueStatistics(sportCode: String, sportName: String, leagueName: String): List<TableWrapper> {
        // withContext suspends until both the fetch and the conversion finish on the default
        // dispatcher, then returns the converted list.
        return withContext(dispatchersProvider.defaultDispatcher) {
            val response = leaguesRemoteDataSource.fetch(
                sport = sportName,
                league = leagueName
            )
            // sportName drives both the fetch and the converter choice, so the two always refer to
            // the same sport.
            leagueConverterFactory
                .createSport(sportCode = sportCode, sportName = sportName)
                .convertLeague(response)
        }
    }

    /**
     * No dispatcher switch happens here, so the conversion runs wherever the caller runs.
     */
    internal suspend fun fetchMatchStatistics(matchId: String, sportCode: String): List<TableWrapper> {
        val response = matchRemoteDataSource.fetch(matchId = matchId)
        return matchConverterFactory
            .forSportCode(sportCode = sportCode)
            .createStatistics(response)
    }
}
