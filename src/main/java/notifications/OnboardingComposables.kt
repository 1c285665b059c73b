/*
 * Exposes the onboarding screen content as a composable lambda that renders only the title.
 */
package notifications

import androidx.compose.runtime.Composable

object OnboardingComposables {
    val onboardingContent: @Composable () -> Unit = {
        OnboardingTitleLambda.renderOnboardingTitle()
    }
}
