/*
 * Renders the consent settings screen with Jetpack Compose. ConsentsScreen chooses between a
 * centred loading illustration and the scrollable Content, based on the state it is given. Content
 * stacks several parts in order: a header with the agree-all and mandatory-only buttons, one
 * ConsentSwitch per main consent, an extra rules block for logged-in users, a GDPR button and an
 * optional auth key line. The one ConsentsClickListener handed to ConsentsScreen is passed down
 * unchanged, and every button and switch reports its clicks to it. These functions keep no state
 * of their own apart from the remembered scroll position.
 */
package cz.garrimex.sazkabet.settings.consents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.components.ButtonPrimary
import app.compose.components.ButtonSecondary
import app.compose.components.OnboardingIllustration
import app.ui.consents.MoreInfoToggle
import app.ui.consents.OtherConsents
import app.ui.consents.ConsentSwitch
import cz.garrimex.bravovel.model.Consent
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose
import settings.common.GdprButton
import ui.strings.ThemeStrings
import ui.theme.AppTheme
import ui.theme.Sizes

@Composable
private fun ConsentsColumn(
    consents: List<Consent>,
    listener: ConsentsClickListener,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // lastIndex is size minus one, so with four consents only index 3 gets isLast = true. An
        // empty list draws no switches and leaves the Column empty.
        consents.forEachIndexed { index, item ->

            ConsentSwitch(
                item = item,
                clickListener = listener,
                isLast = index == consents.lastIndex
            )
        }
    }
}

@Composable
private fun ConsentsHeader(
    listener: ConsentsClickListener,
    isLoggedIn: Boolean,
    modifier: Modifier = Modifier,
) {
    // spacedBy already puts space4 between every pair of children, so each explicit space12 Spacer
    // below ends up with that gap on both of its sides.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Sizes.space4),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(ThemeStrings.consentsHeaderTitle),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.title.medium
        )

        Spacer(modifier = Modifier.height(Sizes.space12))

        // The trailing lambda is the content handed to MoreInfoToggle, and its text depends on
        // whether the user is logged in.
        MoreInfoToggle {
            Text(
                text = stringResource(
                    if (isLoggedIn) ThemeStrings.moreInfoLoggedIn else ThemeStrings.moreInfoLoggedOut
                ),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.body.regularXS
            )
        }

        Spacer(modifier = Modifier.height(Sizes.space12))

        // Both button labels are upper-cased when drawn, so the localised strings themselves do
        // not need to be stored in capitals.
        ButtonPrimary(
            onClick = listener::onAgreedWithAllClicked,
            text = stringResource(ThemeStrings.agreeAll).uppercase(),
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(vertical = Sizes.space12),
        )

        ButtonSecondary(
            onClick = listener::onAgreedWithOnlyMandatoryClicked,
            text = stringResource(ThemeStrings.agreeMandatory).uppercase(),
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(vertical = Sizes.space12),
        )
    }
}

@Composable
internal fun ConsentsScreen(
    state: ConsentsState2,
    listener: ConsentsClickListener,
    modifier: Modifier = Modifier,
) {
    // Filling all available space and centring the child is what puts the loading illustration in
    // the middle of the screen.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Loading is matched by equality as a single object, while Content is matched by type
        // check because it carries data.
        when (state) {
            is ConsentsState2.Content -> Content(
                content = state,
                listener = listener,
            )

            ConsentsState2.Loading -> OnboardingIllustration()
        }
    }
}

@Composable
private fun Content(
    content: ConsentsState2.Content,
    listener: ConsentsClickListener,
    modifier: Modifier = Modifier,
) {
    // The whole body scrolls as one column, so long consent lists and the auth key at the end stay
    // reachable on short screens.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .background(AppTheme.colors.background.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the header gets horizontal and top padding here; the switches and the items below
        // it are laid out without that inset.
        ConsentsHeader(
            listener,
            isLoggedIn = content.loggedIn,
            modifier = Modifier
                .padding(horizontal = Sizes.space16)
                .padding(top = Sizes.space12)
        )

        ConsentsColumn(content.mainConsents, listener)

        Spacer(modifier = Modifier.height(Sizes.space16))

        // Logged-in users see the rules block and an 8-unit gap after it, while logged-out users
        // go straight from the consent list to the GDPR button.
        if (content.loggedIn) {
            OtherConsents(onWebLinkClick = listener::onGarrimexOnlineRulesClicked)
            Spacer(modifier = Modifier.height(Sizes.space8))
        }

        GdprButton(onClick = listener::onDataProcessingClicked)

        // When authKey is null, nothing is drawn here, not even the spacer; a non-null key becomes
        // the format argument of authKeyFormat.
        content.authKey?.let {
            Spacer(modifier = Modifier.height(Sizes.space16))
            Text(
                text = stringResource(ThemeStrings.authKeyFormat, it),
                modifier = Modifier
                    .padding(Sizes.space16),
                color = AppTheme.colors.text.secondary,
                style = AppTheme.typography.body.regularM,
            )
        }
    }
}

/**
 * The lazy delegate builds the listener only the first time something reads it.
 */
private val noOpListener by lazy { NoOpConsentsListener() }

private val sampleConsents by lazy {
    // Covers three statuses and both enabled values, so each switch state can be rendered
    // without live data.
    listOf(
        Consent(
            purpose = Purpose.FUNCTIONAL,
            status = LocalConsentStatus.CONSENTED,
            moreInfoLink = "",
            dataReceiversLink = ""
        ),
        Consent(
            purpose = Purpose.MARKETING,
            status = LocalConsentStatus.CONSENTED,
            enabled = false,
            moreInfoLink = "",
            dataReceiversLink = ""
        ),
        Consent(
            purpose = Purpose.ANALYTICS,
            status = LocalConsentStatus.REVOKED,
            enabled = false,
            moreInfoLink = "",
            dataReceiversLink = ""
        ),
        Consent(
            purpose = Purpose.THIRD_PARTY_CONTENT,
            status = LocalConsentStatus.SYNCING,
            enabled = false,
            moreInfoLink = "",
            dataReceiversLink = ""
        ),
    )
}
