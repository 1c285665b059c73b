/*
 * Renders the one-time-code entry screen from a PanicOtpState and reports user input through
 * callbacks. StateContainer picks what to draw: Content for a content state, ErrorContent with a
 * retry callback for an error state, and the illustration for any other state. Content hosts a
 * classic OtpEntryView inside Compose. Typed text flows out through onOtpChanged, and the updated
 * state flows back in through AndroidView's update block. Resend is offered either as a countdown
 * label or a button, and confirm is enabled only once the state reports the code as complete.
 */
package cz.garrimex.sazkabet.user.panicbutton.otp

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import app.view.OtpEntryListener
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.components.ButtonPrimary
import app.compose.components.ErrorContent
import app.compose.components.LoadingOverlay
import app.compose.components.OnboardingIllustration
import cz.garrimex.sazkabet.core.view.OtpEntryView
import res.R
import typography.BodyText
import ui.theme.AppTheme
import ui.theme.Sizes

@Composable
private fun Content(
    state: PanicOtpState.Content,
    modifier: Modifier = Modifier,
    onOtpChanged: (String) -> Unit = {},
    onResend: () -> Unit = {},
    onConfirm: () -> Unit = {}
) {
    val otp = state.otp
    // The controller can be null when no software keyboard is available, so handleConfirmClick
    // takes a nullable receiver.
    val keyboardController = LocalSoftwareKeyboardController.current

    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier.fillMaxSize()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            BodyText(
                otp.message,
                Modifier.padding(Sizes.space24)
            )
            // The factory runs once to create the view, while update runs after creation and again
            // whenever the state it reads changes, so the view keeps mirroring state.enteredValue.
            AndroidView(
                factory = { context -> createOtpEntryView(onOtpChanged, context) },
                update = { view -> view.applyOtpText(state) },
                modifier = Modifier.fillMaxWidth()
            )
            // A non-null countdown means resend is still locked and shows the remaining count; a
            // null countdown shows the resend button.
            if (state.countdown != null) {
                ResendCountdownText(countdown = state.countdown)
            } else {
                ResendButton(
                    text = otp.resendOtpText,
                    onClick = onResend
                )
            }
            // The confirm click hides the keyboard before calling onConfirm, and the button stays
            // disabled until state.complete is true.
            ButtonPrimary(
                text = otp.confirmButton,
                onClick = { keyboardController.handleConfirmClick(onConfirm) },
                enabled = state.complete,
                modifier = Modifier
                    .padding(start = Sizes.space24, top = Sizes.space24, end = Sizes.space24)
                    .fillMaxWidth()
            )
        }
        // The overlay is the Box's last child, so it is drawn on top of the scrolling column while
        // loading.
        if (state.loadingOverlayVisible) {
            LoadingOverlay()
        }
    }
}

@Composable
private fun ResendCountdownText(
    countdown: Int,
    modifier: Modifier = Modifier,
) {
    // The count is passed both as the plural quantity and as the format argument. For example, a
    // countdown of 5 selects the plural form for 5 and inserts 5 into it.
    BodyText(
        pluralStringResource(R.plurals.resend_countdown, countdown, countdown),
        modifier.padding(Sizes.space16)
    )
}

@Composable
internal fun StateContainer(
    state: PanicOtpState,
    modifier: Modifier = Modifier,
    onOtpChanged: (String) -> Unit = {},
    onResend: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onRetry: () -> Unit = {}
) {
    // Any state that is neither content nor error falls through to the illustration.
    when (state) {
        is PanicOtpState.Content -> Content(
            state = state,
            modifier = modifier,
            onOtpChanged = onOtpChanged,
            onResend = onResend,
            onConfirm = onConfirm
        )
        is PanicOtpState.Error -> ErrorContent(
            throwable = state.throwable,
            modifier = modifier,
            onRetry = onRetry
        )
        else -> OnboardingIllustration(modifier = modifier)
    }
}

@Composable
private fun ResendButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The label is uppercased at render time, so callers can pass normal-case text.
    TextButton(onClick = onClick, modifier = modifier.padding(top = Sizes.space24)) {
        Text(
            text = text.uppercase(),
            style = AppTheme.typography.buttons.mediumM,
            color = AppTheme.colors.text.action
        )
        // A null contentDescription marks the icon as decorative, because the text beside it
        // already carries the meaning.
        Icon(
            painter = painterResource(R.drawable.ic_resend),
            contentDescription = null,
            modifier = Modifier.padding(Sizes.space8),
            tint = AppTheme.colors.icon.action
        )
    }
}

private fun OtpEntryView.applyOtpText(state: PanicOtpState.Content) {
    setOtpText(state.enteredValue)
}

private fun createOtpEntryView(
    onOtpChanged: (String) -> Unit,
    context: Context
): OtpEntryView {
    return OtpEntryView(context).apply {
        // This is called before the listener is assigned, so whatever it changes happens while no
        // listener is set.
        clearOtp()
        // Each change reported by the view is forwarded unchanged to the Compose callback.
        onOtpEntryChanged = OtpEntryListener { otp -> onOtpChanged(otp) }
    }
}

private fun SoftwareKeyboardController?.handleConfirmClick(onConfirm: () -> Unit) {
    // The safe call skips hiding when no controller exists, but onConfirm still runs.
    this?.hide()
    onConfirm()
}
