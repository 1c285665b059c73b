/*
 * Renders the notifications onboarding title as full-width, centred text in the app theme's
 * primary text colour and medium headline style. It must run inside composition, because it reads
 * a string resource and theme values.
 */
package notifications

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.di.StringIds
import ui.theme.AppTheme

object OnboardingTitleLambda {
    @Composable
    fun renderOnboardingTitle() {
        Text(
            text = stringResource(StringIds.notifications_onboarding_title),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.text.primary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline.medium,
        )
    }
}
