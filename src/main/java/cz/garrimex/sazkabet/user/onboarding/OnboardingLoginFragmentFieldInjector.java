package cz.garrimex.sazkabet.user.onboarding;

import app.privevik.PriveVik;

public final class OnboardingLoginFragmentFieldInjector {
    /**
     * Sole setter. It assigns priveVik directly, with no null check.
     */
    public static void injectPresenter(OnboardingLoginFragment instance, PriveVik priveVik) {
        instance.priveVik = priveVik;
    }
}
