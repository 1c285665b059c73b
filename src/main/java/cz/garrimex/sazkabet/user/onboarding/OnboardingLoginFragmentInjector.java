/*
 * Contract that OnboardingLoginFragmentBase casts its generated component to when injecting.
 */
package cz.garrimex.sazkabet.user.onboarding;

public interface OnboardingLoginFragmentInjector {
    void inject(OnboardingLoginFragment fragment);
}
