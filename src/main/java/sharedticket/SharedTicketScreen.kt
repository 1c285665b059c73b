/*
 * Turns a SharedTicketState into a column whose body depends on loading and detail, and passes
 * taps on as callbacks without changing any state itself. OutcomeRow builds each outcome's label
 * with the current context and shows its odds rounded down.
 */
package sharedticket

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bet2.OutcomeLabel
import app.compose.components.ButtonPrimary
import app.compose.components.ButtonSecondary
import app.compose.components.ErrorContent
import app.compose.components.OnboardingIllustration
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.betting.evtavio.shared.Outcome
import money.format.roundDownToScale

/**
 * The ticket's outcomes (event, outcome, odds; a tap makes one the toolbar's), then its actions:
 * home, and the shared ticket's link where there is one. While loading a progress, on a failure
 * the error with its retry.
 */
@Composable
fun SharedTicketScreen(
    state: SharedTicketState,
    onActionClicked: (SharedTicketAction) -> Unit,
    onRetryClicked: () -> Unit,
    onOutcomeClicked: (Outcome) -> Unit,
) {
    val detail = state.detail
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        when {
            // The progress shows only while there is no detail yet, so a reload that keeps an
            // existing detail goes on showing its outcomes.
            state.loading && detail == null -> OnboardingIllustration(modifier = Modifier.fillMaxWidth())
            // This branch is reached once loading has stopped without a detail, and retry goes
            // straight to the caller.
            detail == null -> ErrorContent(throwable = state.error, modifier = Modifier.fillMaxWidth(), onRetry = onRetryClicked)
            else -> detail.outcomes.forEach { OutcomeRow(it, onOutcomeClicked) }
        }
        // The home button is shown in every branch above, including loading and error.
        ButtonPrimary(text = stringResource(R.string.shared_ticket_home), onClick = { onActionClicked(SharedTicketAction.HOME) }, modifier = Modifier.fillMaxWidth())
        // hasUrl comes from the state, so WEB is offered only when the ticket has a link.
        if (state.hasUrl) {
            ButtonSecondary(text = stringResource(R.string.shared_ticket_web), onClick = { onActionClicked(SharedTicketAction.WEB) }, modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
private fun OutcomeRow(outcome: Outcome, onOutcomeClicked: (Outcome) -> Unit) {
    val label = OutcomeLabel(outcome.marketName, outcome.outcomeName, outcome.handicapLow, outcome.handicapHigh).format(LocalContext.current)
    // Padding comes after clickable, so the padded area is part of the tap target.
    Column(modifier = Modifier.fillMaxWidth().clickable { onOutcomeClicked(outcome) }.padding(vertical = 8.dp)) {
        Text(text = outcome.eventName, style = MaterialTheme.typography.subtitle1)
        Text(text = label, style = MaterialTheme.typography.body2)
        // toPlainString prints the rounded odds without exponent notation, so a value held as
        // 1.5E+1 shows as 15.
        Text(text = outcome.odds.roundDownToScale().toPlainString(), style = MaterialTheme.typography.body2)
    }
}
