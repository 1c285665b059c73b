package statistics5

import cz.garrimex.sazkabet.statistics.remote.response.MutualResponse
import statistics.sections.MutualRowConverter
import app.stats.Cell.MultiCell
import app.stats.Cell.MutualMatchesCaptionCell
import app.stats.Cell.MutualMatchesScoreWithPartsCell
import app.stats.ChartRow.DecoratedRow

/**
 * Converts mutual matches into rows for the [StatisticsMapper].
 */
internal class MutualMapper : MutualRowConverter {
    /**
     * Builds one row with the caption cell and the score cell combined in one MultiCell.
     */
    override fun toRow(mutualResponse: MutualResponse): DecoratedRow {
        val caption = MutualMatchesCaptionCell(
            date = mutualResponse.date,
            league = mutualResponse.league,
            homeTeam = mutualResponse.homeTeam.joinToString { it.name },
            awayTeam = mutualResponse.awayTeam.joinToString { it.name },
            referee = mutualResponse.result,
            surface = mutualResponse.surface,
            height = 10
        )
        val score = MutualMatchesScoreWithPartsCell(
            finalScore = mutualResponse.score,
            partScores = mutualResponse.matchParts?.map { it.score } ?: listOf(),
            height = 10
        )
        return DecoratedRow(listOf(MultiCell(listOf(caption, score))))
    }
}
