/*
 * Maps a match statistics response to the tennis set of table converters, keyed by table name, and
 * defines the two diverging bar chart groups used by the serve table. Each chart entry pairs a
 * caption with two selector functions that each read one nullable number from awayMatchStats or
 * homeMatchStats. The chart configs are built once per instance on first use and reused for later
 * responses. The converter map is rebuilt on each groupProviders call because two of its keys
 * depend on the response.
 */
package tennis

import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse
import cz.garrimex.sazkabet.statistics.remote.response.PastMatchResponse
import app.statistics.table2.TableConverter
import statistics.sections.StatisticsTable
import statistics.sections.PastMatchesSection
import statistics4.StatisticsMapper
import app.stats.DivergingBarChartConfig
import app.stats.DivergingBarChartEntry
import app.stats.StatisticCaption
import app.stats.StatisticType
import app.stats.StatsFilter
import app.stats.TableName
import app.stats.TableWrapper

class StatisticsProvider: StatisticsMapper {

    /**
     * Built on the first read, which happens inside groupProviders; the config holds bound
     * references to this instance's selector functions rather than values, so it can read any
     * response passed to it later.
     */
    private val averageStats by lazy {
        buildAverageStats()
    }

    /**
     * Every selector returns null when the stats object it reads is null, passing that null on to
     * the chart entry rather than substituting zero.
     */
    private fun awayServeWon(statistics: MatchStatisticsResponse): Int? {
        return statistics.homeMatchStats?.firstServePoints
    }

    private fun awayServeSuccess(statistics: MatchStatisticsResponse): Int? {
        return statistics.homeMatchStats?.firstServeSuccess
    }

    private fun awayAverageD(statistics: MatchStatisticsResponse): Float? {
        return statistics.homeMatchStats?.doubleFaultsPerSet
    }

    private fun awayMatchList(statistics: MatchStatisticsResponse): List<PastMatchResponse> {
        return statistics.pastAway
    }

    private fun homeAverageC(statistics: MatchStatisticsResponse): Float? {
        return statistics.awayMatchStats?.doubleFaultsPerMatch
    }

    private fun homeAverageD(statistics: MatchStatisticsResponse): Float? {
        return statistics.awayMatchStats?.doubleFaultsPerSet
    }

    private fun homeServeWon(statistics: MatchStatisticsResponse): Int? {
        return statistics.awayMatchStats?.firstServePoints
    }

    private fun awayServeSaved(statistics: MatchStatisticsResponse): Int? {
        return statistics.homeMatchStats?.secondServePoints
    }

    private fun homeServeSaved(statistics: MatchStatisticsResponse): Int? {
        return statistics.awayMatchStats?.secondServePoints
    }

    /**
     * Lazy like averageStats, so buildServeStats runs at most once per provider instance.
     */
    private val serveStats by lazy {
        buildServeStats()
    }

    /**
     * Only delegates to the StatisticsMapper implementation; the override adds no behavior of its
     * own.
     */
    override fun createStatistics(response: MatchStatisticsResponse): List<TableWrapper> {
        return super.createStatistics(response)
    }

    override fun groupProviders(statisticsResponse: MatchStatisticsResponse): Map<TableName, List<TableConverter<MatchStatisticsResponse>>> {
        // mapOf keeps insertion order, so iterating the map follows this listing. The two
        // TeamMatches keys come from the response's names; if home and away names are equal the
        // keys collide and the away entry replaces the home one. Each PastMatchesSection gets a
        // lambda that picks pastHome or pastAway from the response it is given.
        return mapOf(
            TableName.MutualMatches to listOf(HeadToHeadSection()),
            TableName.PlayersStats to listOf(SurfaceRecordSection()),
            TableName.TeamMatches(statisticsResponse.homeTeamNames) to listOf(
                PastMatchesSection {
                    homeMatchList(it)
                }
            ),
            TableName.TeamMatches(statisticsResponse.awayTeamNames) to listOf(
                PastMatchesSection {
                    awayMatchList(it)
                }
            ),
            TableName.OnServeSuccess to listOf(
                StatisticsTable(
                    StatsFilter.OnServeSuccess,
                    averageStats,
                    serveStats
                )
            ),
            TableName.Rankings to listOf(YearlyRankingSection()),
        )
    }

    private fun buildServeStats(): DivergingBarChartConfig<Int> {
        // Integer group with three entries, first-serve success and points won after the first and
        // second serve, with max fixed at 100f.
        return DivergingBarChartConfig(
            groupType = StatisticType.SERVE_SUCCESS,
            entries = listOf(
                DivergingBarChartEntry(
                    caption = StatisticCaption.FirstServeSuccess,
                    awaySelector = ::awayServeSuccess,
                    homeSelector = ::homeServeSuccess
                ),
                DivergingBarChartEntry(
                    caption = StatisticCaption.WinningPointsAfterFirstServe,
                    awaySelector = ::awayServeWon,
                    homeSelector = ::homeServeWon
                ),
                DivergingBarChartEntry(
                    caption = StatisticCaption.WinningPointsAfterSecondServe,
                    awaySelector = ::awayServeSaved,
                    homeSelector = ::homeServeSaved
                )
            ),
            max = 100f
        )

    }

    private fun homeServeSuccess(statistics: MatchStatisticsResponse): Int? {
        return statistics.awayMatchStats?.firstServeSuccess
    }

    private fun buildAverageStats(): DivergingBarChartConfig<Float> {
        // Float group with four entries, aces and double faults each per match and per set; no max
        // is passed, so the constructor's default applies.
        return DivergingBarChartConfig(groupType = StatisticType.AVERAGE_PER_MATCH,
            entries = listOf(
                DivergingBarChartEntry(
                    caption = StatisticCaption.AverageAcesMatch,
                    awaySelector = ::awayAverageA,
                    homeSelector = ::homeAverageA
                ),
                DivergingBarChartEntry(
                    caption = StatisticCaption.AverageAcesSet,
                    awaySelector = ::awayAverageB,
                    homeSelector = ::homeAverageB
                ),
                DivergingBarChartEntry(caption = StatisticCaption.AverageDoubleFaultsMatch,
                    awaySelector = ::awayAverageC,
                    homeSelector = ::homeAverageC),
                DivergingBarChartEntry(
                    caption = StatisticCaption.AverageDoubleFaultsSet,
                    awaySelector = ::awayAverageD,
                    homeSelector = ::homeAverageD
                )
            ))
    }

    private fun homeAverageA(statistics: MatchStatisticsResponse): Float? {
        return statistics.awayMatchStats?.acesPerMatch
    }

    private fun awayAverageC(statistics: MatchStatisticsResponse): Float? {
        return statistics.homeMatchStats?.doubleFaultsPerMatch
    }

    private fun awayAverageB(statistics: MatchStatisticsResponse): Float? {
        return statistics.homeMatchStats?.acesPerSet
    }

    private fun homeAverageB(statistics: MatchStatisticsResponse): Float? {
        return statistics.awayMatchStats?.acesPerSet
    }

    private fun awayAverageA(statistics: MatchStatisticsResponse): Float? {
        return statistics.homeMatchStats?.acesPerMatch
    }

    /**
     * Returns pastHome as stored, with no filtering or trimming.
     */
    private fun homeMatchList(statistics: MatchStatisticsResponse): List<PastMatchResponse> {
        return statistics.pastHome
    }
}
