/*
 * Draws the identity-verification sheet as a rounded card with a centred title, a primary button
 * and a secondary button below it. It holds no state: each click is passed straight to the
 * caller's callback.
 */
package identity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.compose.components.ButtonPrimary
import app.compose.components.ButtonSecondary
import ui.theme.AppTheme
import ui.theme.Sizes

/**
 * The identity-verification sheet: its title, the button that starts the verification and the one
 * that cancels it.
 */
@Composable
fun IdentityVerificationSheetContent(
    onButtonClick: () -> Unit,
    onCancelButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The caller's modifier comes first, then the outer side and
    // bottom padding, so that space stays outside the rounded background. The space24 padding
    // after the background insets the content within the card.
    Column(
        modifier = modifier
            .padding(start = Sizes.space8, end = Sizes.space8, bottom = Sizes.space24)
            .background(AppTheme.colors.background.primary, RoundedCornerShape(Sizes.space8))
            .padding(Sizes.space24),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is centred, and its bottom padding of space24 separates it from the buttons.
        Text(
            text = stringResource(R.string.identity_verification_title),
            color = AppTheme.colors.text.primary,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(bottom = Sizes.space24),
            style = AppTheme.typography.title.medium,
        )
        // The primary button fills the card's width and calls onButtonClick.
        ButtonPrimary(
            text = stringResource(R.string.identity_verification_button),
            onClick = onButtonClick,
            modifier = Modifier.fillMaxWidth(),
        )
        // The cancel button uses the notifications permission dialog's cancel string as its label
        // and calls onCancelButtonClick.
        ButtonSecondary(
            text = stringResource(R.string.notifications_permission_dialog_cancel),
            onClick = onCancelButtonClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
