/*
 * Builds the scoring leaders table from a match statistics response. For each side, it adds a
 * header row with the team name and goals, assists and points column headers, then one row per
 * player. Header and player rows both start with a name cell spanning seven, followed by three
 * value cells, so their columns line up. Home rows always come before away rows. A side with no
 * players adds no rows, not even its header, and a response without top goalscorers gives no
 * table.
 */
package statistics6

import app.stats.BaselineMode
import app.stats.Cell
import app.stats.ChartRow
import app.stats.FontVariant
import app.stats.HorizontalAlignment
import app.stats.StatColumn
import app.stats.StatsFilter
import app.stats.Table
import app.stats.TextStyle
import app.statistics.table2.TableConverter
import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse
import cz.garrimex.sazkabet.statistics.remote.response.TopGoalscorersSideResponse

internal class TopPlayersProvider : TableConverter<MatchStatisticsResponse> {
  val periodType = StatsFilter.ScoringLeaders

  /**
   * Column order is name, goals, assists, points, which matches the header cells from
   * buildTeamHeaderRows.
   */
  private fun buildSideRows(side: TopGoalscorersSideResponse): List<Cell> {
    return listOf(
      Cell.StringValueCell(
        value = side.player,
        textAlignment = HorizontalAlignment.LEFT,
        textColor = TextStyle.BODY_PRIMARY,
        spanCount = 7,
        typography = FontVariant.REGULAR_M,
        paddingStart = BaselineMode.BASE
      ),
      Cell.IntValueCell(
        value = side.goals,
        textColor = TextStyle.BODY_PRIMARY,
        typography = FontVariant.REGULAR_M
      ),
      Cell.IntValueCell(
        value = side.asists,
        textColor = TextStyle.BODY_PRIMARY,
        typography = FontVariant.REGULAR_M
      ),
      Cell.IntValueCell(
        value = side.points,
        textColor = TextStyle.BODY_PRIMARY,
        typography = FontVariant.REGULAR_M
      )
    )
  }

  /**
   * Uses medium typography and sets no text colour, so team headers differ in style from the
   * regular player rows below them.
   */
  private fun buildTeamHeaderRows(teamName: String): List<Cell> {
    return listOf(
      Cell.StringValueCell(
        value = teamName,
        textAlignment = HorizontalAlignment.LEFT,
        spanCount = 7,
        typography = FontVariant.MEDIUM_M,
        paddingStart = BaselineMode.BASE
      ),
      Cell.HeaderCell(headerType = StatColumn.GOALS, typography = FontVariant.MEDIUM_M),
      Cell.HeaderCell(headerType = StatColumn.ASISTS, typography = FontVariant.MEDIUM_M),
      Cell.HeaderCell(headerType = StatColumn.POINTS, typography = FontVariant.MEDIUM_M),
    )
  }

  private fun buildTopPlayerSections(
    response: List<TopGoalscorersSideResponse>,
    teamName: String
  ): List<ChartRow> = buildList {
    // Skipping an empty side leaves no header row standing alone with no players under it.
    if (response.isNotEmpty()) {
      add(ChartRow.DecoratedRow(cells = buildTeamHeaderRows(teamName)))

      // Only the last player row of a team is decorated
      val cards = response.mapIndexed { index, side ->
        val sideRows = buildSideRows(side)
        // With three players, indices 0 and 1 give undecorated rows and index 2 a decorated one. A
        // single player is both first and last, so that one row is decorated.
        when (index) {
          response.lastIndex -> ChartRow.DecoratedRow(cells = sideRows)
          else -> ChartRow.UndecoratedRow(cells = sideRows)
        }
      }
      addAll(cards)
    }
  }

  override fun convert(statisticsResponse: MatchStatisticsResponse): Table? {
    // Missing goalscorer data gives null rather than a table with no rows. Empty home and away
    // lists still give a table, just one with no rows.
    val topGoalscorers = statisticsResponse.topGoalscorers ?: return null

    return Table(
      type = periodType,
      rows = buildList {
        addAll(buildTopPlayerSections(topGoalscorers.home, statisticsResponse.homeTeamNames))
        addAll(buildTopPlayerSections(topGoalscorers.away, statisticsResponse.awayTeamNames))
      }
    )
  }
}
