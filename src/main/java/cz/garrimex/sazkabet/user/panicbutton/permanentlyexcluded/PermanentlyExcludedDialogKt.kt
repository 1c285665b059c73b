/*
 * Renders the permanent-exclusion dialog from a PermanentlyExcludedState. StateContainer picks one
 * branch per state: a loading illustration, an error view with retry, or the scrollable Content
 * screen. Content lays out the title, the message, a full-width confirm button and a more-info
 * button from the PermanentlyExcluded model, and forwards their clicks to the caller's callbacks.
 * Every callback parameter defaults to a private no-op function, so a handler the caller leaves
 * out makes its control do nothing.
 */
package cz.garrimex.sazkabet.user.panicbutton.permanentlyexcluded

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.components.ButtonPrimary
import app.compose.components.ButtonTertiary
import app.compose.components.CloseIconButton
import app.compose.components.ErrorContent
import app.compose.components.OnboardingIllustration
import app.lockout.PermanentlyExcluded
import ui.theme.Sizes
import typography.BodyText
import typography.TitleText

/**
 * Both the close icon and the primary button call onConfirm, so closing the dialog and confirming
 * have the same effect.
 */
@Composable
private fun Content(
    permanentlyExcluded: PermanentlyExcluded,
    modifier: Modifier = Modifier,
    onMoreInfo: (String) -> Unit = ::ignoreUrl,
    onConfirm: () -> Unit = ::doNothing,
) {

    // The scroll state lets a long message scroll on small screens. Children are centred
    // horizontally except the close icon, which aligns itself to the end.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CloseIconButton(onConfirm, modifier = Modifier
            .padding(Sizes.space8)
            .align(Alignment.End))
        TitleText(text = permanentlyExcluded.title, modifier = Modifier
            .padding(horizontal = Sizes.space24))
        BodyText(text = permanentlyExcluded.message, modifier = Modifier
            .padding(horizontal = Sizes.space24, vertical = Sizes.space16))

        ButtonPrimary(
            text = permanentlyExcluded.confirmButton,
            onClick = onConfirm,
            modifier = Modifier
                .padding(horizontal = Sizes.space24)
                .fillMaxWidth()
        )

        // The click passes the model's moreInfoUrl rather than a fixed link, so the caller decides
        // how to open it.
        ButtonTertiary(
            text = permanentlyExcluded.moreInfoButton,
            onClick = { onMoreInfo(permanentlyExcluded.moreInfoUrl) },
            modifier = Modifier
                .padding(
                    start = Sizes.space24,
                    end = Sizes.space24,
                    bottom = Sizes.space24
                )
                .fillMaxWidth()
        )
    }
}

/**
 * The when covers every subtype of the sealed state, so adding a new state subtype requires a new
 * branch here.
 */
@Composable
internal fun StateContainer(
    state: PermanentlyExcludedState,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = ::doNothingAction,
    onMoreInfo: (String) -> Unit = ::ignoreMessage,
    onRetry: () -> Unit = ::doNothingClick,
) {
    when (state) {
        is PermanentlyExcludedState.Content -> Content(
            permanentlyExcluded = state.permanentlyExcluded,
            modifier = modifier,
            onMoreInfo = onMoreInfo,
            onConfirm = onConfirm,
        )

        // Progress is a singleton data object, so it is matched by value without is. The loading
        // state shows only the illustration.
        PermanentlyExcludedState.Progress -> {
            OnboardingIllustration(modifier)
        }

        is PermanentlyExcludedState.Error -> ErrorContent(
            throwable = state.throwable,
            modifier = modifier,
            onRetry = onRetry
        )
    }
}

/**
 * These are the no-op defaults for the callback parameters above. ignoreUrl and ignoreMessage
 * discard the string they receive.
 */
private fun doNothing() {}

private fun doNothingClick() {}

private fun doNothingAction() {}

private fun ignoreUrl(url: String) {}

private fun ignoreMessage(url: String) {}
