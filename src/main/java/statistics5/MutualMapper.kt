/*
 * Turns one mutual-match response into a single decorated row with one multi-cell. The first part
 * is a caption (date, league, teams, result, surface), and the second is the score with its
 * per-part scores. Both parts span 10 columns.
 */
package statistics5

import cz.garrimex.sazkabet.statistics.remote.response.MutualResponse
import statistics.sections.MutualRowConverter2
import app.stats.Cell.MultiCell
import app.stats.Cell.MutualMatchesCaptionCell
import app.stats.Cell.MutualMatchesScoreWithPartsCell
import app.stats.ChartRow.DecoratedRow

/**
 * Converts mutual matches into rows for the [StatisticsMapper].
 */
internal class MutualMapper : MutualRowConverter2 {
    override fun MutualResponse.toRow(): DecoratedRow {
        val mutualResponse = this
        // Team lists are joined with the default ", " separator, so a home side of two players
        // named A and B shows as "A, B".
        val caption = MutualMatchesCaptionCell(
            date = mutualResponse.date,
            league = mutualResponse.league,
            home = mutualResponse.homeTeam.joinToString { it.name },
            away = mutualResponse.awayTeam.joinToString { it.name },
            result = mutualResponse.result,
            surface = mutualResponse.surface,
            spanCount = 10
        )
        // A null matchParts list gives an empty parts list rather than null.
        val score = MutualMatchesScoreWithPartsCell(
            score = mutualResponse.score,
            parts = mutualResponse.matchParts?.map { it.score } ?: listOf(),
            spanCount = 10
        )
        // Caption comes first and score second inside the multi-cell.
        return DecoratedRow(listOf(MultiCell(listOf(caption, score))))
    }
}
