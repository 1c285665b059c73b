/*
 * Picks the statistics mapper for a sport code, giving each supported sport its own
 * implementation, while handball and both rugby codes share the default mapper.
 */
package sport.factory

import statistics5.StatisticsMapper as BasketballStatisticsMapper
import cz.garrimex.sazkabet.statistics.common.DefaultStatisticsMapper
import statisticsmap.MatchStatisticsMapper
import tennis.StatisticsProvider
import statistics.match.MatchStatisticsMapper as VolleyballStatisticsMapper
import statistics4.StatisticsMapper
import statistics6.AverageGoalsPerPeriodProvider

/**
 * Returns the statistics mapper corresponding to the given sport code.
 */
class SportFactory {
    fun forSportCode(sportCode: String): StatisticsMapper {
        // Matching is exact and case-sensitive, so any other code, such as "Football", throws
        // IllegalStateException through error.
        return when(sportCode) {
            "football" -> MatchStatisticsMapper()
            "basketball" -> BasketballStatisticsMapper()
            "tennis" -> StatisticsProvider()
            "handball", "rugby-union", "rugby-league" -> DefaultStatisticsMapper()
            "ice-hockey" -> AverageGoalsPerPeriodProvider()
            "volleyball" -> VolleyballStatisticsMapper()
            else -> error("Unsupported sport code: $sportCode")
        }
    }
}
