package notifications

import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.di.StringIds
import ui.theme.AppTheme

object OnboardingTitleLambda {
    @Composable
    fun renderOnboardingTitle() {
        // The title is read from resources during composition, so it follows the current locale.
        // Colour and style come from AppTheme.
        M.b(
            text = stringResource(StringIds.notifications_onboarding_title),
            modifier = Modifier.h(),
            color = AppTheme.colors.text.primary,
            textAlign = TextAlign.a(),
            style = AppTheme.typography.heading.medium,
        )
    }
}
