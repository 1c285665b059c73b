package cz.garrimex.sazkabet.user.panicbutton.logincountdown

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.components.ButtonPrimary
import app.compose.components.ButtonTertiary
import app.compose.components.CloseIconButton
import app.compose.components.ErrorContent
import app.compose.components.OnboardingIllustration
import app.lockout.LoginCountdown
import panicbutton.BodyText
import panicbutton.CountdownDisplay
import panicbutton.FootnoteText
import panicbutton.TitleText
import ui.theme.Sizes

/**
 * Lays out a loaded countdown from top to bottom. The column scrolls vertically, so the buttons at
 * the bottom stay reachable when the text is taller than the screen.
 */
@Composable
private fun Content(
    loginCountdown: LoginCountdown,
    modifier: Modifier = Modifier,
    onCopy: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // align(End) moves only this icon to the end edge. horizontalAlignment keeps every other
        // child centred.
        CloseIconButton(
            modifier = Modifier
                .padding(Sizes.space8)
                .align(Alignment.End),
            onClick = onCopy,
        )

        TitleText(
            modifier = Modifier
                .padding(horizontal = Sizes.space24),
            text = loginCountdown.title,
        )
        BodyText(
            modifier = Modifier
                .padding(Sizes.space24),
            text = loginCountdown.topText,
        )
        BodyText(
            modifier = Modifier
                .padding(horizontal = Sizes.space24, vertical = Sizes.space8),
            text = loginCountdown.countdownText,
        )
        // Days, hours and minutes are shown exactly as LoginCountdown holds them, with no rounding
        // or carry-over here.
        CountdownDisplay(
            modifier = Modifier.padding(horizontal = Sizes.space24),
            days = loginCountdown.countdownDays,
            hours = loginCountdown.countdownHours,
            minutes = loginCountdown.countdownMinutes
        )
        FootnoteText(
            modifier = Modifier.padding(
                horizontal = Sizes.space24,
                vertical = Sizes.space16
            ),
            text = loginCountdown.bottomText
        )
        ButtonPrimary(
            modifier = Modifier
                .padding(horizontal = Sizes.space24)
                .fillMaxWidth(),
            text = loginCountdown.okButton,
            onClick = onCopy
        )
        // Top padding is zero because the primary button above already sets the spacing. The
        // bottom padding closes the column. The label is uppercased only at render time, so
        // infoButton keeps the text as supplied.
        ButtonTertiary(
            modifier = Modifier.padding(
                start = Sizes.space24,
                top = 0.dp,
                end = Sizes.space24,
                bottom = Sizes.space24,
            ),
            text = loginCountdown.infoButton.uppercase(),
            onClick = onClose
        )
    }
}

@Composable
private fun StateContainer(
    state: LoginCountdownState,
    modifier: Modifier = Modifier,
    onCopy: () -> Unit = {},
    onClose: () -> Unit = {},
    onRetry: () -> Unit = {}
) {
    // This when covers every case of the sealed interface, so adding a state fails to compile here
    // until it is handled.
    when (state) {
        is LoginCountdownState.Content -> Content(
            state.loginCountdown,
            modifier,
            onCopy,
            onClose
        )
        is LoginCountdownState.Progress -> OnboardingIllustration(modifier = modifier)
        is LoginCountdownState.Error -> ErrorContent(
            modifier = modifier,
            throwable = state.throwable,
            onRetry = onRetry
        )
    }
}

/**
 * The public entry point requires every callback, unlike the private defaults, so a caller cannot
 * silently drop one.
 */
@Composable
fun renderLoginCountdown(
    state: LoginCountdownState,
    modifier: Modifier,
    onCopy: () -> Unit,
    onClose: () -> Unit,
    onRetry: () -> Unit
) {
    StateContainer(
        modifier = modifier,
        state = state,
        onCopy = onCopy,
        onClose = onClose,
        onRetry = onRetry
    )
}
