/*
 * Shows the outcomes preview for an event. When the grid is present and not empty, it renders the
 * grid's first row, with a trailing "more" card when the grid asks for one. Otherwise it shows an
 * empty card in place of the row. Both extra cards are built on RoundedCard, which draws the
 * shared rounded look and makes the whole card clickable.
 */
package pelladex

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ui.theme.AppTheme
import ui.theme.Sizes
import app.betting.outcome2.OutcomesGrid
import app.betting.outcome2.OutcomeSlot

/**
 * One shape is shared by background, border and clip so that all three outlines match exactly.
 */
private val cardShape = RoundedCornerShape(Sizes.space6)

@Composable
private fun EmptyOutcomes(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    RoundedCard(
        modifier = modifier,
        onClick = onClick,
    ) {
        EmptyOutcomesContent()
    }
}

@Composable
fun EventOutcomes(
    grid: OutcomesGrid?,
    modifier: Modifier = Modifier,
    onOutcomeClick: (OutcomeSlot) -> Unit = {},
    onMoreClick: () -> Unit = {},
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // A null grid and an empty grid both fall through to the empty card.
        if (grid != null && !grid.isOutcomesEmpty) {
            // Only the first row of the grid is rendered here; any later rows are not shown.
            outcomesRow(
                row = grid.rows.first(),
                onClick = onOutcomeClick,
            ) {
                if (grid.showMore) {
                    // The minimum width keeps the card tappable when the row leaves little space,
                    // and fillMaxHeight makes it match the row's height.
                    MoreOutcomes(
                        modifier = Modifier
                            .widthIn(min = 72.dp)
                            .fillMaxHeight(),
                        onClick = onMoreClick,
                    )
                }
            }
        } else {
            // The empty card reuses onMoreClick, so tapping it leads to the same place as the
            // "more" card.
            EmptyOutcomes(
                modifier = Modifier.fillMaxWidth(),
                onClick = onMoreClick,
            )
        }
    }
}

@Composable
private fun MoreOutcomes(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    RoundedCard(modifier = modifier, onClick = onClick) {
        MoreOutcomesContent()
    }
}

@Composable
private fun RoundedCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    // Clipping comes after the background and border but before clickable, so the press indication
    // stays inside the rounded corners.
    Box(
        modifier = modifier
            .background(
                color = AppTheme.colors.card.background,
                shape = cardShape,
            )
            .border(
                width = Sizes.borderWidth,
                color = AppTheme.colors.card.border,
                shape = cardShape,
            )
            .clip(cardShape)
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) { content() }
}
