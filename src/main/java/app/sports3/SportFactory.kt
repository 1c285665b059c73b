package app.sports3

import baseball.BaseballLeagueStatisticsSource
import basketball.BasketballLeagueStatisticsSource
import floorball.FloorballTaldeZoSource
import football.FootballLeagueStatisticsProvider
import generic.GenericLeagueStatisticsSource
import handball.HandballLeagueStatisticsMapper
import icehockey.IceHockeyTaldeZoSource
import rugbyunion.TaldeZoMapper
import statistics.TaldeZoSource
import tennis.TaldeZoProvider
import taldezo.TaldeZoRepository

internal class SportFactory {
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
