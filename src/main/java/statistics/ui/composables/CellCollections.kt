/*
 * Turns statistics table cells into Compose UI by sending each Cell subtype to the composable that
 * draws it. renderCellColumn and renderCellRow lay out lists of cells, and each entry goes back
 * through renderCell. A MultiCell picks one of those two layouts by its orientation, so cells can
 * nest to any depth. In rows, every child is weighted by its spanCount, so widths split in
 * proportion.
 */
package statistics.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.stats.Cell
import ui.theme.Sizes

@Composable
private fun renderCell(cell: Cell, modifier: Modifier = Modifier) {
    // Nested MultiCell children are spaced by Sizes.space4, while lists rendered directly through
    // renderCellColumn or renderCellRow use whatever arrangement their caller passes.
    when (cell) {
        is Cell.RankCell -> Rank(cell, modifier)
        is Cell.LastGamesCell -> LastGamesRow(cell, modifier)
        is Cell.PlayerWithCountryFlagCell -> PlayerWithCountryFlag(cell, modifier)
        is Cell.MultiCell -> renderCellCollection(cell, modifier, Sizes.space4)
        is Cell.MutualMatchesScoreCell -> mutualMatchesScore(cell, modifier)
        is Cell.MutualMatchesPartsCell -> mutualMatchesParts(cell, modifier)
        is Cell.MutualMatchesScoreWithPartsCell -> mutualMatchesScoreWithParts(
            cell,
            modifier
        )

        is Cell.MutualMatchesCaptionCell -> mutualMatchesCaption(cell, modifier)
        is Cell.ScoreWithResultCell -> ScoreWithResult(cell, modifier)
        is Cell.SingleGameResultCell -> SingleGameResult(cell.result, modifier)
        is Cell.TypedCell -> TextCell(cell, modifier)
    }
}

@Composable
private fun renderCellCollection(
    cell: Cell.MultiCell,
    modifier: Modifier = Modifier,
    spacing: Dp = 0.dp
) {
    // The Box takes the full width and pins the inner column or row to its top start; the inner
    // layout gets no modifier of its own.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        when (cell.orientation) {
            Cell.MultiCell.Orientation.VERTICAL -> {
                renderCellColumn(
                    cells = cell.childCells,
                    verticalArrangement = Arrangement.spacedBy(spacing)
                )
            }

            Cell.MultiCell.Orientation.HORIZONTAL -> {
                renderCellRow(
                    cells = cell.childCells,
                    horizontalArrangement = Arrangement.spacedBy(spacing)
                )
            }
        }
    }
}

@Composable
fun renderCellColumn(
    cells: List<Cell>,
    modifier: Modifier = Modifier, // This is the modifier you apply to renderCellColumn itself
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
) {
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Children get no modifier here, so each sizes itself and is centered across the column's
        // width.
        cells.forEach { cell ->
            renderCell(cell)
        }
    }
}

@Composable
fun renderCellRow(
    cells: List<Cell>,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every child takes a weight, so the row's width left after spacing is split by spanCount;
        // spans 1, 1, 2 in a 400dp row with no spacing give 100, 100 and 200dp. The per-cell align
        // overrides the row's default vertical centering.
        cells.forEach { cell ->
            renderCell(
                cell,
                Modifier
                    .weight(cell.spanCount.toFloat())
                    .align(cell.verticalAlignment.toVerticalAlignment())
            )
        }
    }
}
