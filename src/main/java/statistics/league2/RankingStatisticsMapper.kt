/*
 * Turns a league statistics response into a ranking table: convert adds one header row, then one
 * decorated row per ranking entry, and wraps them in a Table tagged with a GeneralRanking filter
 * built from the gender. Header and data rows use the same spans of 1, 7 and 2 for rank, player
 * and points so that the columns line up.
 */
package statistics.league2

import app.statistics.table2.TableConverter
import velderio.codes.Gender
import cz.garrimex.sazkabet.statistics.remote.response.LeagueStatisticsResponse
import cz.garrimex.sazkabet.statistics.remote.response.RankingResponse
import app.stats.Cell
import app.stats.ChartRow
import app.stats.HorizontalAlignment
import app.stats.StatColumn
import app.stats.StatsFilter.GeneralRanking
import app.stats.Table

class RankingStatisticsMapper(
    private val sportName: String,
    gender: Gender,
) : TableConverter<LeagueStatisticsResponse> {

    /**
     * Filter handed to every Table this mapper builds; it is fixed at construction, so one
     * instance serves one gender.
     */
    val genderFormatter = GeneralRanking(gender)

    private fun buildHeaderRow(): ChartRow {
        val rankCell = Cell.HeaderCell(
            headerType = StatColumn.RANK,
            spanCount = 1,
        )
        val playerCell = Cell.HeaderCell(
            headerType = StatColumn.PLAYER,
            textAlignment = HorizontalAlignment.LEFT,
            spanCount = 7,
        )

        val pointsCell = Cell.HeaderCell(
            headerType = StatColumn.POINTS_LONG,
            spanCount = 2,
        )

        return ChartRow.UndecoratedRow(listOf(rankCell, playerCell, pointsCell))
    }

    /**
     * Spans 7 and 2 must match the player and points header cells, or the data columns drift out
     * of line with the header.
     */
    private fun buildRankingRow(ranking: RankingResponse): ChartRow {
        val rankCell = Cell.RankCell(ranking.rank)
        val playerCell = Cell.PlayerWithCountryFlagCell(
            playerName = ranking.player,
            sportName = sportName,
            countryName = ranking.nat,
            spanCount = 7,
        )
        val pointsCell = Cell.IntValueCell(
            value = ranking.points,
            spanCount = 2,
        )
        return ChartRow.DecoratedRow(listOf(rankCell, playerCell, pointsCell))
    }

    override fun convert(statisticsResponse: LeagueStatisticsResponse): Table? {
        val rows = mutableListOf<ChartRow>()
        rows += buildHeaderRow()
        // A null ranking list is treated as empty, so only the header row is added.
        rows += (statisticsResponse.ranking ?: emptyList()).map(::buildRankingRow)

        val table = Table(genderFormatter, rows.toList())
        // No table when there are no rankings to show
        return if (!statisticsResponse.ranking.isNullOrEmpty()) {
            table
        } else {
            null
        }
    }

    private companion object;
}
