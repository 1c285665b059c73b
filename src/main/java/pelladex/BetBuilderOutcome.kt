/*
 * Renders one bet-builder outcome as a row, with the outcome's name on the left and a clickable
 * outcome container on the right that shows its odds or a lock. Both children read the same
 * wrapped outcome, and the click callback goes straight to the container.
 */
package pelladex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.betting.outcome2.OutcomeSlot
import ui.theme.Sizes
import ui.theme.AppTheme

@Composable
fun BetBuilderOutcome(
    outcome: OutcomeSlot.BetBuilder,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { },
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Sizes.space12)
    ) {
        Text(
            text = outcome.outcome.name,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.text.bodyPrimary,
            style = AppTheme.typography.body.mediumM,
        )

        OutcomeContainer(
            outcome = outcome.outcome,
            modifier = Modifier
                .padding(start = 80.dp, top = 40.dp),
            onClick = onClick
        ) {

            // Aligned to the container's center-end, so the odds sit at its right edge.
            OutcomeOddsWithLock(
                outcome = outcome.outcome,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
            )
        }
    }
}
