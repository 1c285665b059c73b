/*
 * Draws the due diligence card: a close button, a centered title, an image, body text and a
 * primary button, stacked in a rounded column. The card keeps no state of its own. Both clicks go
 * straight to the caller's lambdas, so the caller decides what closing or confirming does.
 */
package user.duediligence

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.components.ButtonPrimary
import app.compose.components.CloseIconButton
import ui.theme.AppTheme
import ui.theme.Sizes
import userres.Drawables
import userres.Strings

/**
 * Gives code outside this file access to the private composable and passes every argument through
 * unchanged.
 */
@Composable
internal fun dueDiligenceContent(
    onPrimaryClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DueDiligenceContent(onPrimaryClick, onCloseClick, modifier)
}

@Composable
private fun DueDiligenceContent(
    onPrimaryClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding is applied before the background, so it acts as an outer margin left unpainted.
    // Swapping the two would also colour the margin.
    Column(
        modifier = modifier
            .padding(
                start = Sizes.space8,
                end = Sizes.space8,
                bottom = Sizes.space24,
            )
            .background(AppTheme.colors.background.primary, RoundedCornerShape(Sizes.space8)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Aligning to End moves only this button to the right edge, while the rest of the column
        // stays centered.
        CloseIconButton(
            onClick = onCloseClick,
            modifier = Modifier
                .align(Alignment.End)
                .padding(Sizes.space8),
            icon = Drawables.ic_close,
            tint = AppTheme.colors.icon.primary,
        )
        Text(
            text = stringResource(Strings.due_diligence_title),
            modifier = Modifier.padding(horizontal = Sizes.space24),
            color = AppTheme.colors.text.primary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title.medium,
        )
        // A null content description marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(Drawables.due_diligence_image),
            contentDescription = null,
            modifier = Modifier.padding(Sizes.space24),
        )
        Text(
            text = stringResource(Strings.due_diligence_text),
            modifier = Modifier.padding(horizontal = Sizes.space24),
            color = AppTheme.colors.text.secondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body.mediumM,
        )
        // fillMaxWidth comes before padding, so the button spans the card minus 24 on each side
        // rather than overflowing it.
        ButtonPrimary(
            text = stringResource(Strings.due_diligence_button),
            onClick = onPrimaryClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(Sizes.space24),
        )
    }
}
