package pelladex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.betting.outcome.OutcomeLabelFormatter
import app.betting.outcome.PlainOutcomeFormatter
import app.betting.outcome2.OutcomeSlot
import cz.garrimex.sazkabet.R
import resources.Drawables
import ui.theme.AppTheme
import ui.theme.Sizes

/** An outcome whose name stands beside its odds, in one bordered button. */
@Composable
fun VerticalOutcome(
    outcome: OutcomeSlot.Vertical,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    formatter: OutcomeLabelFormatter = PlainOutcomeFormatter(),
) {
    OutcomeContainer(outcome.outcome, modifier, onClick = onClick) {
        Row(
            modifier = Modifier.fillMaxSize().padding(Sizes.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(Sizes.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            OutcomeName(formatter, outcome.outcome, Modifier.weight(1f), textAlign = TextAlign.Start)
            OutcomeOddsWithLock(outcome.outcome)
        }
    }
}

/** An outcome button under its label (the column's heading, such as a handicap line). */
@Composable
fun VerticalLabeledOutcome(
    outcome: OutcomeSlot.VerticalLabeled,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    formatter: OutcomeLabelFormatter = PlainOutcomeFormatter(),
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = outcome.label, color = AppTheme.colors.text.bodySecondary, style = AppTheme.typography.body.regularS)
        VerticalOutcome(OutcomeSlot.Vertical(outcome.outcome), Modifier.weight(1f), onClick, formatter)
    }
}

/** The card shown for an event without outcomes: a lock. */
@Composable
internal fun EmptyOutcomesContent() {
    Icon(painter = painterResource(Drawables.lock), contentDescription = null, tint = AppTheme.colors.icon.inactive)
}

/** The "more" tile after an event's first outcome row: a chevron to the event detail. */
@Composable
internal fun MoreOutcomesContent() {
    Icon(painter = painterResource(R.drawable.ic_chevron_right), contentDescription = null, tint = AppTheme.colors.icon.primary)
}
