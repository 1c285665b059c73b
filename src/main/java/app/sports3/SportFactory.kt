/*
 * Maps a sport code to the LeagueStatisticsSource implementation for that sport, throwing
 * IllegalStateException through error() for unknown codes. Several types are imported under
 * aliases, so the name in a when branch can differ from the declared class name.
 */
package app.sports3

import app.statistics.table2.LeagueStatisticsParser as BaseballLeagueStatisticsSource
import app.statistics.LeagueStatisticsMapper as BasketballLeagueStatisticsSource
import statistics.league.LeagueStatistics as FloorballLeagueStatisticsSource
import statistics2.LeagueStatisticsProvider as FootballLeagueStatisticsProvider
import league.statistics.LeagueStatisticsMapper as GenericLeagueStatisticsSource
import handball.HandballLeagueStatisticsMapper
import app.statistics2.HockeyLeagueStatisticsSource as IceHockeyLeagueStatisticsSource
import app.league.statistics.LeagueStatisticsMapper
import statistics.LeagueStatisticsSource
import statistics3.LeagueStatisticsProvider
import taldezo.LeagueStatisticsRepository

class SportFactory {
    /**
     * Matching is exact and case-sensitive, so "Tennis" falls to the else branch. Three codes
     * share the generic source, only tennis receives sportName, which every other branch ignores,
     * and each call constructs a new instance.
     */
    fun createSport(sportCode: String, sportName: String): LeagueStatisticsSource = when (sportCode) {
        "aussie-rules",
        "rugby-league",
        "american-football" -> GenericLeagueStatisticsSource()
        "rugby-union" -> LeagueStatisticsMapper()
        "basketball" -> BasketballLeagueStatisticsSource()
        "baseball" -> BaseballLeagueStatisticsSource()
        "floorball" -> FloorballLeagueStatisticsSource()
        "ice-hockey" -> IceHockeyLeagueStatisticsSource()
        "volleyball" -> LeagueStatisticsRepository()
        "handball" -> HandballLeagueStatisticsMapper()
        "tennis" -> LeagueStatisticsProvider(sportName)
        "football" -> FootballLeagueStatisticsProvider()

        else -> error("Unsupported sport code: $sportCode")
    }
}
