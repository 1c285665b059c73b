/*
 * Lists, for each statistics group, the converters that build its tables from a
 * MatchStatisticsResponse. The two team groups are keyed by names read from the response, so the
 * map is built on each call. Both team groups use the same converter types, with selectors that
 * pick either the home data or the away data.
 */
package statisticsmap

import app.statistics.table2.TableConverter
import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse
import statistics.sections.FormTableBuilder
import statistics.sections.MutualMatchesSection
import statistics.sections.PastMatchesSection
import statistics.sections.TopPlayersSection
import statistics.sections.UnderOverSection
import statistics4.StatisticsMapper
import app.stats.TableName

class MatchStatisticsMapper : StatisticsMapper {

    /**
     * NumberOfGoals gets five UnderOverSection converters, one for each threshold from 0.5 to 4.5.
     */
    override fun groupProviders(statisticsResponse: MatchStatisticsResponse): Map<TableName, List<TableConverter<MatchStatisticsResponse>>> = mapOf(
        TableName.MutualMatches to listOf(MutualMatchesSection()),
        TableName.TeamMatches(statisticsResponse.homeTeamNames) to listOf(
                PastMatchesSection { it.pastHome },
                FormTableBuilder { it.futureHome }
            ),
        TableName.TeamMatches(statisticsResponse.awayTeamNames) to listOf(
                PastMatchesSection { it.pastAway },
                FormTableBuilder { it.futureAway }
            ),
        TableName.NumberOfGoals to positions.map { UnderOverSection(it) },
        TableName.YellowCards to listOf(YellowCardsStatistics()),
        TableName.Shooters to listOf(TopPlayersSection())
    )

}
