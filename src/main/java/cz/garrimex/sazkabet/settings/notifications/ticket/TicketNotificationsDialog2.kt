/*
 * Draws the ticket notifications prompt as a rounded, scrollable card: an illustration, a title,
 * an expandable more-info block, then a bottom slot. The bottom slot switches on isEnabled between
 * the allow and decline buttons and an onboarding illustration, animating each change. All state
 * is hoisted to the caller except the remembered scroll position. The click callbacks pass
 * straight through to DialogActions, so this file never changes isEnabled itself.
 */
package cz.garrimex.sazkabet.settings.notifications.ticket

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.compose.components.ButtonPrimary
import app.compose.components.ButtonTertiary
import app.compose.components.OnboardingIllustration
import app.ui.consents.MoreInfoToggle
import resources.R
import ui.theme.AppTheme.colors
import ui.theme.AppTheme.typography
import ui.theme.Sizes.space8
import ui.theme.Sizes.space8
import ui.theme.Sizes.space16
import ui.theme.Sizes.space8
import java.util.Locale

/**
 * Stateless: the caller owns isEnabled and decides what allow and decline do, so the bottom slot
 * changes only when the caller passes a new isEnabled.
 */
@Composable
internal fun TicketNotificationsDialogContent(
    isEnabled: Boolean,
    onAllowClick: () -> Unit,
    onDeclineClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background is applied before the padding, so the rounded surface also covers the padded
    // margin. Scrolling comes after the padding, so the margin stays fixed while the content
    // scrolls inside it.
    Column(
        modifier = modifier
            .background(color = colors.background.surface1, shape = RoundedCornerShape(space8))
            .padding(space16)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Spacer(modifier = Modifier.height(height = space8))

        Image(
            painter = painterResource(id = R.drawable.tn_illustration),
            contentDescription = null,
            modifier = Modifier
                .semantics { heading() }
                .fillMaxWidth(),
        )

        Spacer(modifier = Modifier.height(height = space16))

        // TextAlign.Center centres lines within the text's own width. The Column places that box
        // at the start edge, so a short one-line title sits at the start.
        Text(
            text = stringResource(id = R.string.tn_title),
            color = colors.text.primary,
            textAlign = TextAlign.Center,
            style = typography.title.medium,
        )

        Spacer(modifier = Modifier.height(height = space8))

        MoreInfoToggle(
            collapsedTextRes = R.string.tn_more_info_headline,
            expandedTextRes = R.string.tn_more_info_text,
            body = TicketNotificationsComposables.contentLambda,
        )

        Spacer(modifier = Modifier.height(height = space16))

        // While the state is set, the illustration replaces the action buttons
        AnimatedContent(targetState = isEnabled) { enabled ->
            if (enabled) {
                // When isEnabled goes from false to true, the buttons animate out and this
                // illustration animates in. The buttons can be tapped only while isEnabled is
                // false.
                OnboardingIllustration(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                )
            } else {
                // The callbacks are forwarded unchanged, so any effect of a click, including
                // flipping isEnabled, is up to the caller.
                DialogActions(
                    onPrimaryClick = onAllowClick,
                    onSecondaryClick = onDeclineClick,
                )
            }
        }
    }
}

/**
 * Stacks allow above decline with space8 between them. Each button fills the width of the column.
 */
@Composable
private fun DialogActions(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space8),
        horizontalAlignment = Alignment.Start,
    ) {

        // Only the primary button gets an explicit vertical padding of space16. The tertiary
        // button keeps its component default.
        ButtonPrimary(
            text = stringResource(id = R.string.tn_allow),
            onClick = onPrimaryClick,
            modifier = Modifier.fillMaxWidth(),
            textStyle = typography.buttons.mediumM,
            contentPadding = PaddingValues(vertical = space16),
        )

        ButtonTertiary(
            text = stringResource(id = R.string.tn_decline).uppercase(Locale.ROOT),
            onClick = onSecondaryClick,
            modifier = Modifier.fillMaxWidth(),
            textStyle = typography.buttons.mediumM,
        )
    }
}
