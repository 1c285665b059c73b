/*
 * Answers a league statistics request with two tables, tournament players and the general ranking
 * for the response's gender, each served by a single mapper built for the configured sport. The
 * standings converter is a placeholder whose methods both throw, so callers must not convert
 * standings rows through this source.
 */
package statistics3

import app.stats.ChartRow
import app.stats.TableName
import velderio.codes.Gender
import cz.garrimex.sazkabet.statistics.remote.response.LeagueStatisticsResponse
import cz.garrimex.sazkabet.statistics.remote.response.RowResponse
import statistics.league2.RankingStatisticsMapper
import statistics.league2.TournamentPlayerStatisticsMapper
import statistics.LeagueStatisticsSource
import app.statistics.table2.RowConverter
import app.statistics.table2.TableConverter

class LeagueStatisticsProvider(
    private val sportName: String
) : LeagueStatisticsSource {

    private val placeholderSource: RowConverter = PlaceholderStatisticsSource()

    override fun groupProviders(
        statisticsResponse: LeagueStatisticsResponse,
    ): Map<TableName, List<TableConverter<LeagueStatisticsResponse>>> {
        // A missing gender becomes Gender.UNKNOWN, so the ranking key and its mapper always get a
        // value.
        val gender = statisticsResponse.gender ?: Gender.UNKNOWN
        return mapOf(
            TableName.TournamentPlayers to listOf(
                TournamentPlayerStatisticsMapper(sportName)
            ),
            TableName.GeneralRanking(gender) to listOf(
                RankingStatisticsMapper(sportName, gender)
            ),
        )
    }

    /**
     * Each read returns the same placeholder instance.
     */
    override val standings: RowConverter get() = placeholderSource

    private class PlaceholderStatisticsSource : RowConverter {
        override fun convertRow(rowResponse: RowResponse): ChartRow.DecoratedRow {
            error("Should not be used within $this")
        }

        override fun getHeader(): ChartRow.UndecoratedRow {
            error("Should not be used within $this")
        }
    }
}
