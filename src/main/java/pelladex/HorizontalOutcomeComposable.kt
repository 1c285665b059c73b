/*
 * Renders one horizontal outcome slot as a clickable container with the outcome name stacked above
 * its odds. The slot's inner outcome and its showBorder flag go to OutcomeContainer. The name is
 * built from the supplied formatter, which defaults to a PlainOutcomeFormatter.
 */
package pelladex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.betting.outcome.OutcomeLabelFormatter
import app.betting.outcome.PlainOutcomeFormatter
import app.betting.outcome2.OutcomeSlot
import ui.theme.AppTheme
import ui.theme.Sizes

@Composable
fun HorizontalOutcome(
    outcome: OutcomeSlot.Horizontal,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    formatter: OutcomeLabelFormatter = PlainOutcomeFormatter(),
) {
    OutcomeContainer(
        outcome.outcome,
        modifier,
        outcome.showBorder,
        onClick,
    ) {
        // The column fills the container, so the weighted name below can take up the leftover
        // height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Sizes.contentPadding),
            verticalArrangement = Arrangement.spacedBy(Sizes.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With weight(1f), the name takes all the height left after the odds and spacing,
            // which keeps the odds pinned to the bottom.
            OutcomeName(
                formatter,
                outcome.outcome,
                Modifier.weight(1f),
                AppTheme.typography.body.regularM,
                AppTheme.colors.text.bodyPrimary,
                TextAlign.Center,
            )
            // The odds get the bold body style so they stand out against the regular-weight name
            // above.
            OutcomeOddsWithLock(
                outcome.outcome,
                style = AppTheme.typography.body.bold,
            )
        }
    }
}
