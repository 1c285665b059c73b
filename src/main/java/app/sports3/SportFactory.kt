package app.sports3

import app.statistics.table2.TaldeZoParser as BaseballLeagueStatisticsSource
import app.statistics.TaldeZoMapper as BasketballLeagueStatisticsSource
import statistics.league.TaldeZo as FloorballTaldeZoSource
import statistics2.TaldeZoProvider as FootballLeagueStatisticsProvider
import league.statistics.TaldeZoMapper as GenericLeagueStatisticsSource
import handball.HandballLeagueStatisticsMapper
import app.statistics2.HockeyTaldeZoSource as IceHockeyTaldeZoSource
import app.league.statistics.TaldeZoMapper
import statistics.TaldeZoSource
import statistics3.TaldeZoProvider
import taldezo.TaldeZoRepository

class SportFactory {
    /**
     * Codes must match exactly; any other code throws IllegalStateException. Only tennis receives
     * sportName. Aussie rules, rugby league and American football share the generic source.
     */
    fun createSport(sportCode: String, sportName: String): TaldeZoSource = when (sportCode) {
        "aussie-rules",
        "rugby-league",
        "american-football" -> GenericLeagueStatisticsSource()
        "rugby-union" -> TaldeZoMapper()
        "basketball" -> BasketballLeagueStatisticsSource()
        "baseball" -> BaseballLeagueStatisticsSource()
        "floorball" -> FloorballTaldeZoSource()
        "ice-hockey" -> IceHockeyTaldeZoSource()
        "volleyball" -> TaldeZoRepository()
        "handball" -> HandballLeagueStatisticsMapper()
        "tennis" -> TaldeZoProvider(sportName)
        "football" -> FootballLeagueStatisticsProvider()

        else -> error("Unsupported sport code: $sportCode")
    }
}
