/*
 * Turns each typed statistics cell into a TextResolver, so the text is made only when a view
 * resolves it against a Context. create picks the resolver by cell type. Dates, decimals and names
 * become fixed text at once. Header cells keep only a string resource id, which headerLabel
 * chooses and which is looked up later. The other cells go to ValueLabel, ScoreLabel or
 * RecordLabel.
 */
package display

import android.content.Context
import app.stats.Cell
import app.stats.StatColumn
import java.time.format.DateTimeFormatter
import statistics.R

/**
 * The text of each typed statistics cell.
 */
object CellFormatterFactory {

    /**
     * Dates and decimals are formatted here, once, not at resolve time. An invalid pattern in
     * cell.format makes DateTimeFormatter.ofPattern throw. The decimal pattern is built from
     * numberOfDecimals and uses Locale.ROOT, so the separator is a dot: 3.14159 with 2 decimals
     * gives "3.14". Season and surface cells both become win and loss records. The when has no
     * else branch, so a new TypedCell subtype stops this expression from compiling until it is
     * handled here.
     */
    fun create(cell: Cell.TypedCell): TextResolver = when (cell) {
        is Cell.StringValueCell -> ValueLabel(cell.value)
        is Cell.DateCell -> Text(cell.value.format(DateTimeFormatter.ofPattern(cell.format)))
        is Cell.IntValueCell -> ValueLabel(cell.value?.toString())
        is Cell.DecimalValueCell -> Text(String.format(java.util.Locale.ROOT, "%.${cell.numberOfDecimals}f", cell.value))
        is Cell.ScoreCell -> ScoreLabel(cell.goalsFor, cell.goalsAgainst)
        is Cell.SeasonCell -> RecordLabel(cell.wins, cell.loses)
        is Cell.SurfaceCell -> RecordLabel(cell.wins, cell.loses)
        is Cell.HeaderCell -> Resource(headerLabel(cell.headerType))
        is Cell.TeamNameCell -> Text(cell.value)
        is Cell.PlayerNameCell -> Text(cell.value)
    }

    /**
     * Maps each StatColumn to its header string. There is no else branch, so every new column
     * needs an entry here.
     */
    private fun headerLabel(column: StatColumn): Int = when (column) {
            StatColumn.RANK -> R.string.stat_column_rank
            StatColumn.TEAM -> R.string.stat_column_team
            StatColumn.PLAYER -> R.string.stat_column_player
            StatColumn.MATCHES -> R.string.stat_column_matches
            StatColumn.WINS -> R.string.stat_column_wins
            StatColumn.WINS_OT -> R.string.stat_column_wins_ot
            StatColumn.TIES -> R.string.stat_column_ties
            StatColumn.LOSES -> R.string.stat_column_loses
            StatColumn.LOSES_OT -> R.string.stat_column_loses_ot
            StatColumn.SCORE -> R.string.stat_column_score
            StatColumn.POINTS -> R.string.stat_column_points
            StatColumn.POINTS_LONG -> R.string.stat_column_points_long
            StatColumn.LAST_MATCHES -> R.string.stat_column_last_matches
            StatColumn.UNDER -> R.string.stat_column_under
            StatColumn.OVER -> R.string.stat_column_over
            StatColumn.AVERAGE -> R.string.stat_column_average
            StatColumn.GOALS -> R.string.stat_column_goals
            StatColumn.ASISTS -> R.string.stat_column_asists
            StatColumn.PERCENTS -> R.string.stat_column_percents
            StatColumn.TOURNAMENT_RANK -> R.string.stat_column_tournament_rank
            StatColumn.AVERAGE_POINTS_FOR -> R.string.stat_column_average_points_for
            StatColumn.AVERAGE_POINTS_AGAINST -> R.string.stat_column_average_points_against
            StatColumn.SEASON -> R.string.stat_column_season
            StatColumn.SURFACE_HARD -> R.string.stat_column_surface_hard
            StatColumn.SURFACE_GRASS -> R.string.stat_column_surface_grass
            StatColumn.SURFACE_CLAY -> R.string.stat_column_surface_clay
            StatColumn.YEAR -> R.string.stat_column_year
            StatColumn.RANKING -> R.string.stat_column_ranking
    }

    /**
     * Holds text that is already final, and ignores the Context.
     */
    private class Text(private val text: String) : TextResolver {
        override fun resolve(context: Context): String = text
    }

    /**
     * Looks the string up only in resolve, so the text follows the resources of the Context it is
     * given, such as its locale.
     */
    private class Resource(private val resId: Int) : TextResolver {
        override fun resolve(context: Context): String = context.getString(resId)
    }
}
