/*
 * Shows a login countdown dialog whose Compose UI is driven by a view model. The fragment collects
 * the view model's state with lifecycle awareness and passes it to renderLoginCountdown, which
 * hands it to StateContainer. StateContainer chooses between the countdown content, a progress
 * illustration and an error view with retry. Button taps call view model methods, and the view
 * model answers with one-shot close and copy events that the fragment turns into back navigation
 * or opening a link.
 */
package cz.garrimex.sazkabet.user.panicbutton.logincountdown

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.compose.components.ButtonPrimary
import app.compose.components.ButtonTertiary
import app.compose.components.CloseIconButton
import app.compose.components.ErrorContent
import app.compose.components.OnboardingIllustration
import app.lockout.LoginCountdown
import app.panicbutton3.Countdown
import navigation.navigateBack
import typography.BodyText
import typography.FootnoteText
import typography.TitleText
import ui.event.observeEvent
import links.ActivityLinks
import ui.theme.AppTheme
import ui.theme.Sizes

/**
 * ComposeScreen overrides the base class hook, so the base class decides when this content is
 * composed.
 */
class LoginCountdownDialog : LoginCountdownFragmentBase() {

    /**
     * The view model is scoped to this fragment, so its state survives configuration changes.
     */
    private val viewModel by viewModels<LoginCountdownViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered only after the base class has finished setting up the view.
        observeEvents()
    }

    private fun observeEvents() {
        observeEvent(viewModel.closeEvent) { navigateBack() }
        // The copy event carries a String that is opened as a link through the activity, not
        // copied.
        observeEvent(viewModel.copyEvent) { openLink(it) }
    }

    private fun navigateBack() {
        findNavController().navigateBack()
    }

    private fun openLink(link: String) {
        // requireActivity throws if the fragment is no longer attached to an activity.
        ActivityLinks.open(requireActivity(), link)
    }

    @Composable
    override fun ComposeScreen() {
        // Collection pauses while the lifecycle is below STARTED, and each new state triggers
        // recomposition.
        val state by viewModel.state.collectAsStateWithLifecycle()

        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.surface.surface1,
        ) {
            renderLoginCountdown(
                state = state,
                modifier = Modifier,
                onCopy = viewModel::copyLoginText,
                onClose = viewModel::requestClose,
                onRetry = viewModel::fetchScreenConfig,
            )
        }
    }
}

/**
 * The close icon and the OK button both call onClose, so either one reaches the same close
 * request.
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
        CloseIconButton(
            modifier = Modifier
                .padding(Sizes.space8)
                .align(Alignment.End),
            onClick = onClose,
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
        // The countdown shows days, hours and minutes exactly as LoginCountdown supplies them,
        // with no seconds.
        Countdown(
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
            onClick = onClose
        )
        ButtonTertiary(
            modifier = Modifier.padding(
                start = Sizes.space24,
                top = 0.dp,
                end = Sizes.space24,
                bottom = Sizes.space24,
            ),
            text = loginCountdown.infoButton.uppercase(),
            onClick = onCopy
        )
    }
}

/**
 * Each state shows exactly one view, and Progress shows an illustration instead of a spinner.
 */
@Composable
private fun StateContainer(
    state: LoginCountdownState,
    modifier: Modifier = Modifier,
    onCopy: () -> Unit = {},
    onClose: () -> Unit = {},
    onRetry: () -> Unit = {}
) {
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
 * This public entry point has no default callbacks, so every caller must supply all three, which
 * are forwarded unchanged.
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
