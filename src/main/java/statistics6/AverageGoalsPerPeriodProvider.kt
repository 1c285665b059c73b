/*
 * Maps a match statistics response to tables grouped by name: the shared tables from
 * buildStatisticsTable, under/over sections for each goal line, a diverging bar chart of home
 * against away goals for the first three periods, and a scoring leaders table. The chart config is
 * built lazily once per provider and reused on every call. Its selectors take the response they
 * are given at evaluation time, so one config works for any match. A missing gameParts side, or a
 * period absent from that side, gives null for that bar.
 */
package statistics6

import app.stats.DivergingBarChartConfig
import app.stats.DivergingBarChartEntry
import app.stats.StatisticCaption
import app.stats.StatisticType
import app.stats.StatsFilter
import app.stats.TableName
import app.statistics.table2.TableConverter
import cz.garrimex.sazkabet.statistics.remote.response.GamePartsSideResponse
import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse
import statistics.sections.StatisticsTable
import statistics.sections.UnderOverSection
import statistics.sections.buildStatisticsTable
import statistics4.StatisticsMapper
import velderio.codes.MatchPeriod

class AverageGoalsPerPeriodProvider : StatisticsMapper {

  /**
   * Built on first use and then shared. This is safe to reuse because the entries hold selector
   * functions rather than values read from a response.
   */
  private val periodGoals: DivergingBarChartConfig<Float> by lazy { createPeriodGoals() }

  private fun createPeriodGoals(): DivergingBarChartConfig<Float> {
    val averagesCount = listOf(
      MatchPeriod.FIRST_PERIOD,
      MatchPeriod.SECOND_PERIOD,
      MatchPeriod.THIRD_PERIOD,
    )
        .map { period ->
          DivergingBarChartEntry(
            caption = StatisticCaption.Part(period),
            homeSelector = { homePeriodGoals(period, it) },
            awaySelector = { awayPeriodGoals(period, it) }
          )
        }

    return DivergingBarChartConfig(
      groupType = StatisticType.AVERAGE_GOALS_PER_PERIOD,
      entries = averagesCount
    )
  }

  private fun homePeriodGoals(period: MatchPeriod, response: MatchStatisticsResponse): Float? {
    val homeResults = response.gameParts?.home ?: return null
    return averageForPeriod(homeResults, period)
  }

  private fun awayPeriodGoals(period: MatchPeriod, response: MatchStatisticsResponse): Float? {
    val awayResults = response.gameParts?.away ?: return null
    return averageForPeriod(awayResults, period)
  }

  /**
   * Uses the first entry whose part equals the period and returns its totalTeam as it is, with no
   * averaging across entries. An empty list or no matching period gives null.
   */
  private fun averageForPeriod(responses: List<GamePartsSideResponse>, period: MatchPeriod): Float? = responses
    .firstOrNull { it.part == period }
    ?.totalTeam

  override fun groupProviders(
    statisticsResponse: MatchStatisticsResponse
  ): Map<TableName, List<TableConverter<MatchStatisticsResponse>>> {
    return buildMap {
      // These go in first, so any of the three keys put below replaces an entry with the same key
      // from this map.
      putAll(buildStatisticsTable(statisticsResponse))

      // With goalLines holding 3.5, 4.5, 5.5 and 6.5, this makes four sections under
      // NumberOfGoals, in that order.
      val groupers = goalLines.map { UnderOverSection(it) }
      put(TableName.NumberOfGoals, groupers)

      put(
        key = TableName.AverageGoalsPerPeriod,
        value = listOf(
          StatisticsTable(
            tableType = StatsFilter.AverageGoalsPerPeriod,
            configs = *arrayOf(periodGoals)
          )
        )
      )

      put(
        key = TableName.ScoringLeaders,
        value = listOf(
          TopPlayersProvider()
        )
      )
    }
  }
}
