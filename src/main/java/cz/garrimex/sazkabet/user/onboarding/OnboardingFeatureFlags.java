/*
 * Onboarding toggle; isEnabled is fixed to return true.
 */
package cz.garrimex.sazkabet.user.onboarding;

public final class OnboardingFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
