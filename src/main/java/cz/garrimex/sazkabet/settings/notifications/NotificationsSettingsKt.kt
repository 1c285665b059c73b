/*
 * Renders the notification settings screen in Compose from a NotificationsState, showing either a
 * loading illustration or the settings content. The public entry point forwards to a private
 * screen that picks the branch. The content stacks a marketing consent section, a list of ticket
 * notification switches, a GDPR button and, when present, an auth key line. Nothing here keeps its
 * own switch state: every switch reads its checked value from the Consent passed in and reports
 * the tapped Consent with the requested value through onConsentChange.
 */
package cz.garrimex.sazkabet.settings.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.components.OnboardingIllustration
import app.compose.components.SwitchWithText
import app.ui.consents.MoreInfoToggle
import cz.garrimex.bravovel.model.Consent
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.sazkabet.settings.consents.isConsented
import cz.garrimex.sazkabet.settings.notifications.NotificationsState.Content as ContentState
import cz.garrimex.sazkabet.settings.notifications.NotificationsState.Loading as LoadingState
import settings.common.GdprButton as gdprButton
import ui.theme.AppTheme
import ui.theme.Sizes
import resources.R

@Composable
fun showNotificationScreen(
  state: NotificationsState,
  onConsentChange: (Consent, Boolean) -> Unit,
  onGdprClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Passes every argument through unchanged, so callers see the same behaviour as the private
  // screen.
  NotificationScreen(state, onConsentChange, onGdprClick, modifier)
}

@Composable
private fun NotificationScreen(
  state: NotificationsState,
  onConsentChange: (Consent, Boolean) -> Unit,
  onGdprClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Box(
    modifier = modifier.fillMaxSize(),
    contentAlignment = Alignment.Center,
  ) {
    // Content is matched by type, so its data can be read, while Loading is matched by equality
    // with a single value.
    when (state) {
      is ContentState -> Content(
        state = state,
        onConsentChange = onConsentChange,
        onGdprClick = onGdprClick,
      )
      // fillMaxSize followed by wrapContentSize lets the illustration keep its own size while
      // sitting centred in the whole area.
      LoadingState -> OnboardingIllustration(
        modifier = Modifier
          .fillMaxSize()
          .wrapContentSize()
      )
    }
  }
}

@Composable
private fun Content(
  state: ContentState,
  onConsentChange: (Consent, Boolean) -> Unit,
  onGdprClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The column scrolls so that a long list of ticket switches stays reachable, and spacedBy puts
  // space16 between the sections.
  Column(
    modifier = modifier
      .fillMaxSize()
      .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.spacedBy(Sizes.space16),
    horizontalAlignment = Alignment.Start,
  ) {
    MarketingNotifications(
      consent = state.marketingNotificationsState,
      onConsentChange = onConsentChange,
      isLoggedIn = state.loggedIn
    )
    TicketNotifications(
      purposes = state.ticketNotifications,
      onConsentChange = onConsentChange,
    )
    gdprButton(
      onClick = onGdprClick,
      modifier = Modifier.fillMaxWidth()
    )
    // The auth key line is shown only when a key exists, and the key is inserted into the
    // formatted string resource.
    if (state.authKey != null) {
      Text(
        modifier = Modifier
          .fillMaxWidth()
          .padding(Sizes.space16),
        color = AppTheme.colors.text.bodyPrimary,
        style = AppTheme.typography.body.regularS,
        text = stringResource(R.string.notifications_auth_key, state.authKey))
    }
  }
}

@Composable
private fun MarketingNotifications(
  consent: Consent,
  onConsentChange: (Consent, Boolean) -> Unit,
  isLoggedIn : Boolean,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier
      .fillMaxWidth()
      .background(AppTheme.colors.surface.surface3)
      .padding(vertical = Sizes.space16),
  ) {
    Text(
      modifier = Modifier.padding(horizontal = Sizes.space16),
      color = AppTheme.colors.text.primary,
      style = AppTheme.typography.body.mediumM,
      text = stringResource(R.string.notifications_marketing_title),
    )
    Spacer(modifier = Modifier.height(Sizes.space8))
    // The expandable description uses different text for logged-in and logged-out users.
    MoreInfoToggle(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = Sizes.space16),
      body = {
        Text(
          color = AppTheme.colors.text.bodyPrimary,
          style = AppTheme.typography.body.regularM,
          text = stringResource(
            id = if (isLoggedIn) R.string.notifications_marketing_description_logged_in
            else R.string.notifications_marketing_description_logged_out
          ),
        )
      },
    )
    // The switch label also depends on login state, and the callback sends back the same Consent
    // object that supplied the checked value.
    SwitchWithText(
      modifier = Modifier.padding(start = Sizes.space4, end = Sizes.space8),
      text = stringResource(
        id = if (isLoggedIn) R.string.notifications_marketing_switch_logged_in
        else R.string.notifications_marketing_switch_logged_out
      ),
      checked = consent.isConsented,
      onCheckedChange = { isChecked ->
        onConsentChange(consent, isChecked)
      }
    )
    if (isLoggedIn) {
      MoreInfoToggle(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = Sizes.space16),
        body = {},
      )
    }
  }
}

@Composable
private fun TicketNotifications(
  purposes: List<Consent>,
  onConsentChange: (Consent, Boolean) -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier
      .fillMaxWidth(),
  ) {
    Text(
      modifier = Modifier.padding(horizontal = Sizes.space16),
      color = AppTheme.colors.text.heading,
      style = AppTheme.typography.headline.medium,
      text = stringResource(R.string.notifications_tickets_title),
    )
    Spacer(modifier = Modifier.height(Sizes.space8))
    // Each Consent becomes one switch whose callback reports that Consent. An empty list leaves
    // only the title and spacer.
    purposes.forEachIndexed { index, consent ->
      SwitchWithText(
        modifier = Modifier.fillMaxWidth(),
        text = consent.purpose.formatSwitchLabel(),
        checked = consent.isConsented,
        onCheckedChange = { isChecked ->
          onConsentChange(consent, isChecked)
        },
      )
      // A divider is drawn only between rows and never after the last one. With three consents,
      // dividers follow index 0 and index 1.
      if (index < purposes.size - 1) Divider(color = AppTheme.colors.border.border)
    }
  }
}

/**
 * Only two purposes have labels. Any other purpose in ticketNotifications throws
 * IllegalStateException from error() while the screen is being composed, so the state must hold
 * only these two.
 */
@Composable
private fun Purpose.formatSwitchLabel(): String = when (this) {
  Purpose.NOTIFICATIONS_ALL_TICKETS -> stringResource(id = R.string.notifications_tickets_all)
  Purpose.NOTIFICATIONS_WINNING_TICKETS -> stringResource(id = R.string.notifications_tickets_winning)
  else -> error("No label defined for $this")
}
