/*
 * Builds the tournament players table from a league statistics response. convert adds a header row
 * whose last column is labelled by court surface, then one decorated row per tournament player,
 * and wraps them in a Table with the TournamentPlayers filter; it returns null when there are no
 * tournament players. Cells in each data row follow the header's order: rank, player, seed under
 * the tournament rank column, season wins and losses, then surface wins and losses.
 */
package statistics.league2

import app.statistics.table2.TableConverter
import velderio.codes.CourtSurface
import cz.garrimex.sazkabet.statistics.remote.response.LeagueStatisticsResponse
import cz.garrimex.sazkabet.statistics.remote.response.TournamentPlayerResponse
import app.stats.Cell
import app.stats.ChartRow
import app.stats.FontVariant
import app.stats.HorizontalAlignment
import app.stats.StatColumn
import app.stats.StatsFilter.TournamentPlayers
import app.stats.Table

class TournamentPlayerStatisticsMapper(
    private val sportName: String,
) : TableConverter<LeagueStatisticsResponse> {

    val formatter = TournamentPlayers

    private fun buildSurfaceRow(statisticsResponse: LeagueStatisticsResponse): ChartRow {
        // Surface of the first tournament player decides the surface column, hard court by default
        val surface = statisticsResponse.tournamentPlayers?.firstOrNull()?.sur ?: CourtSurface.HARD
        // The when is used as a value, so it must cover every CourtSurface value; a new surface
        // needs a new branch and header column here.
        val surfaceColumn = when (surface) {
            CourtSurface.HARD -> StatColumn.SURFACE_HARD
            CourtSurface.GRASS -> StatColumn.SURFACE_GRASS
            CourtSurface.CLAY -> StatColumn.SURFACE_CLAY
        }
        val rankCell = Cell.HeaderCell(
            headerType = StatColumn.RANK,
            spanCount = 1,
        )
        val playerCell = Cell.HeaderCell(
            headerType = StatColumn.PLAYER,
            textAlignment = HorizontalAlignment.LEFT,
            spanCount = 5,
        )
        val tournamentRankCell = Cell.HeaderCell(
            headerType = StatColumn.TOURNAMENT_RANK,
        )
        val seasonCell = Cell.HeaderCell(
            headerType = StatColumn.SEASON,
            spanCount = 2,
        )
        val surfaceCell = Cell.HeaderCell(
            headerType = surfaceColumn,
            spanCount = 2,
        )
        return ChartRow.UndecoratedRow(
            listOf(rankCell, playerCell, tournamentRankCell, seasonCell, surfaceCell)
        )
    }

    /**
     * One entry can hold several players; both lists map them in the same order, so a two-player
     * entry yields two name cells and two rank cells that pair up by index.
     */
    private fun buildPlayerRow(tournamentPlayer: TournamentPlayerResponse): ChartRow {
        val nameCells = tournamentPlayer.players.map {
            Cell.PlayerWithCountryFlagCell(
                playerName = it.name,
                sportName = sportName,
                countryName = it.nat,
                spanCount = 5,
            )
        }
        val rankCells = tournamentPlayer.players.map {
            Cell.RankCell(it.curRank)
        }

        val rankGroup = Cell.MultiCell(rankCells)
        val nameGroup = Cell.MultiCell(nameCells)
        // The seed is shown as text in the column headed by the tournament rank.
        val seedCell = Cell.StringValueCell(tournamentPlayer.seed, typography = FontVariant.REGULAR_XS)
        val seasonCell = Cell.SeasonCell(tournamentPlayer.won, tournamentPlayer.lost)
        val surfaceCell = Cell.SurfaceCell(tournamentPlayer.surW, tournamentPlayer.surL)
        return ChartRow.DecoratedRow(listOf(rankGroup, nameGroup, seedCell, seasonCell, surfaceCell))
    }

    override fun convert(statisticsResponse: LeagueStatisticsResponse): Table? {
        val rows = mutableListOf<ChartRow>()
        rows += buildSurfaceRow(statisticsResponse)
        rows += (statisticsResponse.tournamentPlayers ?: emptyList()).map(::buildPlayerRow)

        val table = Table(formatter, rows.toList())
        // The header row is always built, but with a null or empty player list the table is
        // dropped and null returned.
        return if (!statisticsResponse.tournamentPlayers.isNullOrEmpty()) {
            table
        } else {
            null
        }
    }

    private companion object;
}
