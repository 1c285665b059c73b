/*
 * Builds the statistics tables for a match response, keyed by table name. Shared tables come from
 * the helper builders. Average scores, per-period points and top scorers are then added on top.
 * The per-period configs are rebuilt for each response from its game-parts lists. The averages
 * config is built once per mapper and reads each response only through its selectors.
 */
package statistics5

import app.statistics.table2.TableConverter
import cz.garrimex.sazkabet.statistics.remote.response.GamePartsResponse
import cz.garrimex.sazkabet.statistics.remote.response.GamePartsSideResponse
import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse
import cz.garrimex.sazkabet.statistics.remote.response.TopGoalscorersSideResponse
import cz.garrimex.sazkabet.statistics.remote.response.TopPlayersResponse
import velderio.codes.MatchPeriod
import statistics.sections.StatisticsTable
import statistics.sections.TopPlayersSection
import statistics.sections.buildStatisticRows
import statistics.sections.buildTableRows
import app.stats.DivergingBarChartConfig
import app.stats.DivergingBarChartEntry
import app.stats.StatColumn
import app.stats.StatisticCaption
import app.stats.StatisticType
import app.stats.StatsFilter
import app.stats.TableName
import app.stats.TeamSide

class StatisticsMapper : statistics4.StatisticsMapper {
    /**
     * Order matters: both helper results are merged first, and the three keys assigned afterwards
     * replace any entry the helpers gave under the same name. The returned map is a read-only
     * copy, so later changes to the working map cannot reach callers.
     */
    override fun groupProviders(statisticsResponse: MatchStatisticsResponse): Map<TableName, List<TableConverter<MatchStatisticsResponse>>> {
        val map = mutableMapOf<TableName, List<TableConverter<MatchStatisticsResponse>>>()
        // Where both builders return the same key, the statistic rows from the second call win.
        map.putAll(buildTableRows(MutualMapper()))
        map.putAll(buildStatisticRows(statisticsResponse))

        // The averages config does not depend on this response, so the one lazily built instance
        // is reused on every call.
        map[TableName.AverageScore] = listOf(
            StatisticsTable(
                tableType = StatsFilter.AverageScore,
                configs = *arrayOf(cachedCounts))
        )

        // The response is passed in here because the part configs capture its gameParts when they
        // are built.
        map[TableName.AveragePointsPerPeriod] = buildPartStatistics(statisticsResponse)

        // The points column is filled from each side's pointsAvg, reached through the response's
        // topPlayers.
        map[TableName.Shooters] = listOf(
            TopPlayersSection(
                headerType = StatColumn.POINTS,
                topPlayersSelector = ::getTopPlayers,
                valueSelector = ::getGoalscorerCount
            )
        )
        return map.toMap()
    }

    /**
     * A null side gives a null value instead of failing.
     */
    private fun getGoalscorerCount(response: TopGoalscorersSideResponse?): Number? = response?.pointsAvg

    private fun getTopPlayers(response: MatchStatisticsResponse): TopPlayersResponse? = response.topPlayers


    /**
     * Builds one diverging chart group with five entries: first half, then quarters one to four,
     * in that order. Each bar finds the side's entry for that period and passes it to the
     * selector. A null side list or a missing period both pass null, and the metric functions then
     * return null. For example, if the home list has a FIRST_QUARTER entry with totalTeam 27.0,
     * the POINTS_SCORED group shows 27.0 on its home bar.
     */
    private fun buildPartGroups(
        response: GamePartsResponse?,
        groupType: StatisticType,
        selector: (GamePartsSideResponse?) -> Float?
    ): DivergingBarChartConfig<Float> {
        // The lists are read once here and captured by every selector closure, so the values come
        // from the response passed to this call.
        val home = response?.home
        val away = response?.away

        return DivergingBarChartConfig(
            groupType = groupType,
            entries = listOf(
                DivergingBarChartEntry(
                    caption = StatisticCaption.Part(MatchPeriod.FIRST_HALF),
                    homeSelector = { home?.let { findPart(it, MatchPeriod.FIRST_HALF) }.let(selector) } ,
                    awaySelector = { away?.let { findPart(it, MatchPeriod.FIRST_HALF) }.let(selector) } ),

                DivergingBarChartEntry(
                    caption = StatisticCaption.Part(MatchPeriod.FIRST_QUARTER),
                    homeSelector = { home?.let { findPart(it, MatchPeriod.FIRST_QUARTER) }.let(selector) } ,
                    awaySelector = { away?.let { findPart(it, MatchPeriod.FIRST_QUARTER) }.let(selector) }),

                DivergingBarChartEntry(
                    caption = StatisticCaption.Part(MatchPeriod.SECOND_QUARTER),
                    homeSelector = { home?.let { findPart(it, MatchPeriod.SECOND_QUARTER) }.let(selector) } ,
                    awaySelector = { away?.let { findPart(it, MatchPeriod.SECOND_QUARTER) }.let(selector) }),

                DivergingBarChartEntry(
                    caption = StatisticCaption.Part(MatchPeriod.THIRD_QUARTER),
                    homeSelector = { home?.let { findPart(it, MatchPeriod.THIRD_QUARTER) }.let(selector) } ,
                    awaySelector = { away?.let { findPart(it, MatchPeriod.THIRD_QUARTER) }.let(selector) }),

                DivergingBarChartEntry(
                    caption = StatisticCaption.Part(MatchPeriod.FOURTH_QUARTER),
                    homeSelector = { home?.let { findPart(it, MatchPeriod.FOURTH_QUARTER) }.let(selector) } ,
                    awaySelector = { away?.let { findPart(it, MatchPeriod.FOURTH_QUARTER) }.let(selector) }),
            )
        )
    }

    /**
     * Builds three tables (totals, home ground, away ground), each with two groups: points
     * received, then points scored. All six groups read the same gameParts. Only the metric
     * differs, and it is applied to both the home and the away side's period entry.
     */
    private fun buildPartStatistics(statisticsResponse: MatchStatisticsResponse): List<StatisticsTable> {

        return listOf(
            StatisticsTable(
                tableType = StatsFilter.Totals,
                configs = *arrayOf(
                    buildPartGroups(
                        statisticsResponse.gameParts,
                        StatisticType.POINTS_RECEIVED,
                        ::pointsReceivedMetric
                    ),
                    buildPartGroups(
                        statisticsResponse.gameParts,
                        StatisticType.POINTS_SCORED,
                        ::pointsScoredMetric
                    )
                )
            ),
            StatisticsTable(
                tableType = StatsFilter.Sides(TeamSide.HOME),
                configs = *arrayOf(
                    buildPartGroups(
                        statisticsResponse.gameParts,
                        StatisticType.POINTS_RECEIVED,
                        ::homePointsReceivedMetric
                    ),
                    buildPartGroups(
                        statisticsResponse.gameParts,
                        StatisticType.POINTS_SCORED,
                        ::homePointsScoredMetric
                    )
                )
            ),
            StatisticsTable(
                tableType = StatsFilter.Sides(TeamSide.AWAY),
                configs = *arrayOf(
                    buildPartGroups(
                        statisticsResponse.gameParts,
                        StatisticType.POINTS_RECEIVED,
                        ::awayPointsReceivedMetric
                    ),
                    buildPartGroups(
                        statisticsResponse.gameParts,
                        StatisticType.POINTS_SCORED,
                        ::awayPointsScoredMetric
                    )
                )
            ),
        )
    }

    /**
     * Overall totals, used by the Totals table.
     */
    private fun pointsReceivedMetric(response: GamePartsSideResponse?) = response?.totalAgainst
    private fun pointsScoredMetric(response: GamePartsSideResponse?) = response?.totalTeam


    /**
     * Home-ground figures, used by the HOME table.
     */
    private fun homePointsScoredMetric(response: GamePartsSideResponse?) = response?.homeGroundTeam
    private fun homePointsReceivedMetric(response: GamePartsSideResponse?) = response?.homeGroundAgainst

    /**
     * Away-ground figures, used by the AWAY table.
     */
    private fun awayPointsScoredMetric(response: GamePartsSideResponse?)= response?.awayGroundTeam
    private fun awayPointsReceivedMetric(response: GamePartsSideResponse?) = response?.awayGroundAgainst

    /**
     * Only the first entry for a period counts; any later duplicates are ignored, and a missing
     * period gives null.
     */
    private fun findPart(list: List<GamePartsSideResponse>, part: MatchPeriod) = list.firstOrNull { it.part == part }



    /**
     * The getter has no backing field and reads the lazy value, so the config is created on first
     * access and then shared.
     */
    private val cachedCounts: DivergingBarChartConfig<Int>
        get() = averagesLazy.value

    /**
     * Averages config, built lazily on first use
     */
    private val averagesLazy: Lazy<DivergingBarChartConfig<Int>> = lazy(::buildAverages)

    /**
     * Three rows: points scored, points received, total. groupType is null here, unlike the part
     * groups. Each selector reads home or away averages and gives null if averages or the side is
     * absent.
     */
    private fun buildAverages(): DivergingBarChartConfig<Int> =
        DivergingBarChartConfig(
            groupType = null,
            entries = listOf(
                DivergingBarChartEntry(
                    caption = StatisticCaption.AveragePointsScored,
                    homeSelector=::homeAvgFor,
                    awaySelector = ::awayAvgFor),
                DivergingBarChartEntry(
                    caption = StatisticCaption.AveragePointsReceived,
                    homeSelector=::homeAvgAgainst,
                    awaySelector = ::awayAvgAgainst),
                DivergingBarChartEntry(
                    caption = StatisticCaption.AveragePointsTotal,
                    homeSelector=::homeAvgTotal,
                    awaySelector = ::awayAvgTotal)))

    /**
     * Points-against averages for each side.
     */
    private fun homeAvgAgainst(response: MatchStatisticsResponse) = response.averages?.home?.avgAgainst
    private fun awayAvgAgainst(response: MatchStatisticsResponse)=  response.averages?.away?.avgAgainst

    private fun homeAvgFor(response: MatchStatisticsResponse) = response.averages?.home?.avgFor
    private fun awayAvgFor(response: MatchStatisticsResponse) =  response.averages?.away?.avgFor

    private fun homeAvgTotal(response: MatchStatisticsResponse) = response.averages?.home?.avgTotal
    private fun awayAvgTotal(response: MatchStatisticsResponse)=  response.averages?.away?.avgTotal
}
