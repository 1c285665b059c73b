/*
 * Lays out one screen of onboarding content and three full-width buttons, holding no state of its
 * own: each tap goes straight to the caller's callback, and isEnabling, also supplied by the
 * caller, decides whether the loading overlay is drawn.
 */
package cz.garrimex.sazkabet.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.components.ButtonPrimary
import app.compose.components.ButtonSecondary
import app.compose.components.ButtonTertiary
import app.compose.components.LoadingOverlay
import cz.garrimex.sazkabet.R
import notifications.OnboardingComposables

/**
 * The notifications onboarding: the title and the three answers; while enabling runs, a progress
 * covers the screen.
 */
@Composable
fun showContent(
    isEnabling: Boolean,
    onEnable: () -> Unit,
    onDisable: () -> Unit,
    onMaybeLater: () -> Unit,
) {
    // Box stacks its children in order, so the overlay, drawn after the column, sits on top of it.
    Box(modifier = Modifier.fillMaxSize()) {
        // spacedBy with CenterVertically keeps 12 dp between items and centres the whole group
        // when it is shorter than the screen.
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        ) {
            OnboardingComposables.onboardingContent()
            // Each button only invokes its callback; starting the enable work and turning
            // isEnabling back off is up to the caller.
            ButtonPrimary(text = stringResource(R.string.notifications_onboarding_enable), onClick = onEnable, modifier = Modifier.fillMaxWidth())
            ButtonSecondary(text = stringResource(R.string.notifications_onboarding_disable), onClick = onDisable, modifier = Modifier.fillMaxWidth())
            ButtonTertiary(text = stringResource(R.string.notifications_onboarding_later), onClick = onMaybeLater, modifier = Modifier.fillMaxWidth())
        }
        // The overlay appears or disappears on the next recomposition after the caller changes
        // isEnabling.
        if (isEnabling) {
            LoadingOverlay()
        }
    }
}
