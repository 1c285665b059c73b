/*
 * Draws the countdown screen from a CountdownState: an illustration while loading, an error view
 * whose retry calls onReload on failure, and a scrollable column of texts, the remaining time and
 * two buttons once content is ready. The click callbacks default to empty lambdas, so callers and
 * previews can leave them out.
 */
package cz.garrimex.sazkabet.user.panicbutton.countdown

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.components.ButtonPrimary
import app.compose.components.ButtonTertiary
import app.compose.components.ErrorContent
import app.compose.components.OnboardingIllustration
import app.panicbutton3.Countdown
import typography.BodyText
import typography.FootnoteText
import typography.TitleText
import ui.theme.Sizes

/**
 * The running exclusion: its texts, the time left, the confirmation and the way to a longer break.
 */
@Composable
fun CountdownScreen(
    state: CountdownState,
    modifier: Modifier = Modifier,
    onConfirmClicked: () -> Unit = {},
    onLongerBreakClicked: () -> Unit = {},
    onReload: () -> Unit = {},
) {
    // Each state type gets its own branch; in Content, with(state.countdown) brings title, the
    // texts, the day, hour and minute counts and the button labels into scope.
    when (state) {
        is CountdownState.Loading -> OnboardingIllustration(modifier)
        is CountdownState.Error -> ErrorContent(throwable = state.throwable, modifier = modifier, onRetry = onReload)
        is CountdownState.Content -> with(state.countdown) {
            // Padding comes before verticalScroll, so the outer spacing stays fixed while only the
            // inner content scrolls.
            Column(
                modifier = modifier
                    .padding(Sizes.space24)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TitleText(text = title, modifier = Modifier.padding(bottom = Sizes.space8))
                BodyText(text = topText, modifier = Modifier.padding(bottom = Sizes.space24))
                BodyText(text = countdownText, modifier = Modifier.padding(bottom = Sizes.space8))
                Countdown(days = countdownDays, hours = countdownHours, minutes = countdownMinutes)
                FootnoteText(text = bottomText, modifier = Modifier.padding(vertical = Sizes.space24))
                // The confirm button fills the column's width; the tertiary button below it keeps
                // its own width and is centred.
                ButtonPrimary(
                    text = okButton,
                    onClick = onConfirmClicked,
                    modifier = Modifier
                        .padding(bottom = Sizes.space8)
                        .fillMaxWidth(),
                )
                // Only this label is upper-cased, and uppercase() ignores the device locale.
                ButtonTertiary(text = nextButton.uppercase(), onClick = onLongerBreakClicked)
            }
        }
    }
}
