/*
 * Renders the self-exclusion intro screen from an IntroState. StateContainer chooses one of three
 * views: a scrollable content column, an error view whose retry calls the secondary callback, or a
 * loading illustration. In the content view the checkbox shows exclusionConfirmed and sends taps
 * to the tertiary callback. The block button stays disabled until that box is checked, and it is
 * swapped for the illustration while an OTP request runs. No state is held here, so every change
 * has to come back from the caller as a new state.
 */
package cz.garrimex.sazkabet.user.panicbutton.intro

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
import app.compose.components.ErrorContent
import app.compose.components.OnboardingIllustration
import typography.BodyText
import app.panicbutton3.PanicButtonCheckbox
import typography.TitleText
import ui.theme.Sizes

@Composable
private fun Content(
    content: IntroState.Content,
    onPrimaryClick: () -> Unit,
    onTertiaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes before fillMaxSize and verticalScroll, so the 24-unit margin sits outside the
    // scrolled area and stays fixed while the content scrolls.
    Column(
        modifier = modifier
            .padding(Sizes.space24)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TitleText(
            text = content.intro.title,
            modifier = Modifier.padding(bottom = Sizes.space24),
        )
        BodyText(
            text = content.intro.message,
            modifier = Modifier.padding(vertical = Sizes.space24),
        )
        PanicButtonCheckbox(
            checked = content.exclusionConfirmed,
            text = content.intro.checkboxText,
            onClick = onTertiaryClick,
        )
        // While an OTP request is running the button leaves the layout, so the same request cannot
        // be started again from here.
        when {
            content.requestOtpInProgress -> {
                OnboardingIllustration()
            }
            else -> {
                // The label is uppercased at draw time. The enabled flag follows the checkbox, so
                // the button is disabled while the box is unchecked and becomes tappable once it
                // is checked.
                ButtonRed(
                    text = content.intro.blockButton.uppercase(),
                    onClick = onPrimaryClick,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = content.exclusionConfirmed
                )
            }
        }
    }
}

@Composable
internal fun StateContainer(
    state: IntroState,
    modifier: Modifier = Modifier,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onTertiaryClick: () -> Unit = {},
) {
    // The when is exhaustive over the sealed IntroState, so adding a new subclass forces a new
    // branch here.
    when (state) {
        is IntroState.Content -> {
            Content(
                content = state,
                onPrimaryClick = onPrimaryClick,
                onTertiaryClick = onTertiaryClick,
                modifier = modifier,
            )
        }
        is IntroState.Error -> {
            ErrorContent(
                throwable = state.throwable,
                onRetry = onSecondaryClick,
                modifier = modifier,
            )
        }
        is IntroState.Progress -> {
            OnboardingIllustration(
                modifier = modifier
            )
        }
    }
}
