/*
 * Renders the permanent-exclusion screen for one state. Idle shows an illustration, Error shows
 * error content with a retry, and Content shows a scrolling column of title, body, checkbox, block
 * button and back button. The screen keeps no state of its own: every tap goes to a caller lambda.
 * The checkbox and the OTP progress change only when the caller passes in a new state.
 */
package cz.garrimex.sazkabet.user.panicbutton.permanentexclusion

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.components.ButtonRed
import app.compose.components.ButtonTertiary
import app.compose.components.ErrorContent
import app.compose.components.OnboardingIllustration
import app.panicbutton3.PanicButtonCheckbox
import typography.BodyText
import typography.TitleText
import ui.theme.Sizes

/**
 * The permanent exclusion: its texts, the confirmation checkbox, and the block button that asks
 * for the one-time code once the player has confirmed.
 */
@Composable
fun PermanentExclusionScreen(
    state: PermanentExclusionState,
    modifier: Modifier = Modifier,
    onRequestOtp: () -> Unit = {},
    onAcceptTermsEndConditionsClicked: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
    retry: () -> Unit = {},
) {
    // Idle uses the same illustration that replaces the block button while the OTP request runs.
    when (state) {
        is PermanentExclusionState.Idle -> OnboardingIllustration(modifier)
        is PermanentExclusionState.Error -> ErrorContent(throwable = state.throwable, modifier = modifier, onRetry = retry)
        is PermanentExclusionState.Content -> with(state.permanentExclusion) {
            // The caller's modifier goes on this column only; each child builds a fresh Modifier
            // chain. The scroll state is remembered, so the scroll position survives
            // recomposition.
            Column(
                modifier = modifier
                    .padding(Sizes.space24)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // title, text, checkboxText, blockButton and backButton are read from the
                // PermanentExclusion through the with receiver.
                TitleText(text = title, modifier = Modifier.padding(bottom = Sizes.space24))
                BodyText(text = text, modifier = Modifier.padding(bottom = Sizes.space24))
                // Tapping only calls the callback. The box flips only when the caller supplies a
                // new Content with checked changed.
                PanicButtonCheckbox(checked = state.checked, text = checkboxText, onClick = onAcceptTermsEndConditionsClicked)
                // While the request runs, the button is replaced rather than disabled, so no
                // second request can be started from it. Otherwise it is enabled only once checked
                // is true.
                if (state.requestOtpInProgress) OnboardingIllustration()
                else ButtonRed(
                    text = blockButton.uppercase(),
                    onClick = onRequestOtp,
                    modifier = Modifier
                        .padding(vertical = Sizes.space8)
                        .fillMaxWidth(),
                    enabled = state.checked,
                )
                // The back button stays available in every Content case, including while the
                // request runs.
                ButtonTertiary(text = backButton.uppercase(), onClick = onNavigateBack)
            }
        }
    }
}
