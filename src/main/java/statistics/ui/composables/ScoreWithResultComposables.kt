/*
 * Shows a score beside a single game result in one full-width row. The spacer's fixed width is
 * taken out first. Both children have weight 1f, so they split the remaining width equally, and
 * SpaceBetween has no leftover space to spread.
 */
package statistics.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.components.FontSizeRange
import app.compose.components.AutoResizeText
import app.stats.Cell.ScoreWithResultCell
import ui.theme.AppTheme
import ui.theme.Sizes

@Composable
fun ScoreWithResult(
    cell: ScoreWithResultCell,
    modifier: Modifier = Modifier,
    ) {
    // Only the end edge is padded, by Sizes.space8. In a left-to-right layout this keeps the
    // result away from the row's right edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 0.dp, end = Sizes.space8, bottom = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The score may shrink from Sizes.textSize14 down to 4.sp and stays on a single line,
        // inside its half of the row.
        AutoResizeText(
            text = cell.score,
            fontSizeRange = FontSizeRange(
                min = 4.sp,
                max = Sizes.textSize14
            ),
            color = AppTheme.colors.text.bodyPrimary,
            maxLines = 1,
            style = AppTheme.typography.body.regularS,
            modifier = Modifier.weight(1f)
        )

        // A fixed-width gap, measured before the weighted children, so its width is removed before
        // the split.
        Spacer(Modifier.width(Sizes.space8))

        // The result takes the other equal half, so the score and the result widths always match.
        SingleGameResult(
            gameResult = cell.result,
            modifier = Modifier.weight(1f)
        )
    }
}
