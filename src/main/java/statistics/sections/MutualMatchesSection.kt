/*
 * Builds the mutual-matches table for one match statistics response. Its balance rows come from
 * mutualBal and the two team names, read through the home and away selectors. Each mutual match is
 * then turned into a row by the injected row converter. The section yields no table at all when
 * both parts produce nothing.
 */
package statistics.sections

import app.stats.ChartRow as Row
import app.stats.StatsFilter
import app.stats.Table
import app.statistics.table2.TableConverter
import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse
import cz.garrimex.sazkabet.statistics.remote.response.MutualBalResponse
import cz.garrimex.sazkabet.statistics.remote.response.MutualResponse

class MutualMatchesSection(
    private val mutualHomeSelector: (MutualBalResponse) -> Int = { it.home },
    private val mutualAwaySelector: (MutualBalResponse) -> Int = { it.away },
    private val rowConverter: MutualRowConverter2 = MutualRowConverter(captionSpanCount = 6, scoreSpanCount = 2, partsSpanCount = 3)
) : TableConverter<MatchStatisticsResponse> {

    val header: StatsFilter.MutualMatches =
        StatsFilter.MutualMatches

    // with(rowConverter) brings the toRow extension into scope; rows keep the order of the mutual
    // list, and an empty list adds no rows.
    private fun convertMutual(mutual: List<MutualResponse>): List<Row> =
        mutual.map { with(rowConverter) { it.toRow() } }

    // Returns null only when the combined row list is empty, e.g. no balance rows and an empty
    // mutual list; otherwise the table is typed with the MutualMatches header.
    override fun convert(statisticsResponse: MatchStatisticsResponse): Table? =
        Table(
            type = header,
            rows = buildList {
                // Balance rows first, then one row per mutual match
                addAll(
                    buildMutualRows(
                        statisticsResponse.mutualBal,
                        statisticsResponse.homeTeamNames,
                        statisticsResponse.awayTeamNames,
                        mutualHomeSelector,
                        mutualAwaySelector
                    )
                )
                addAll(convertMutual(statisticsResponse.mutual))
            }
        ).takeIf { !it.rows.isNullOrEmpty() }
}
