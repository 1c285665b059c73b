/*
 * Maps one head-to-head match to a decorated row of three cells: a caption with date, league, team
 * names and result; the final score; and the per-part scores. Each cell's width comes from the
 * span counts given at construction. The mapping is an extension on MutualResponse, as
 * MutualRowConverter2 requires.
 */
package statistics.sections

import app.stats.Cell
import app.stats.ChartRow
import cz.garrimex.sazkabet.statistics.remote.response.MutualResponse

internal class MutualRowConverter(
    private val captionSpanCount: Int,
    private val scoreSpanCount: Int,
    private val partsSpanCount: Int
) : MutualRowConverter2 {
    override fun MutualResponse.toRow(): ChartRow.DecoratedRow {
        val mutualResponse = this
        val caption = Cell.MutualMatchesCaptionCell(
            date = mutualResponse.date,
            league = mutualResponse.league,
            home = mutualResponse.homeTeam.joinToString { it.name },
            away = mutualResponse.awayTeam.joinToString { it.name },
            result = mutualResponse.result,
            spanCount = captionSpanCount,
        )
        val score = Cell.MutualMatchesScoreCell(
            score = mutualResponse.score,
            spanCount = scoreSpanCount
        )
        val parts = Cell.MutualMatchesPartsCell(
            parts = mutualResponse.matchParts?.map { it.score } ?: emptyList(),
            spanCount = partsSpanCount,
        )
        return ChartRow.DecoratedRow(listOf(caption, score, parts))
    }
}
