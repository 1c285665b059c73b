package cz.garrimex.sazkabet.user.simplelogin;

import app.auth.util.BiometryDialogComposer;
import app.privevik.PriveVik;
import app.tracking3.ScreenTracker;

/**
 * Plain field setters whose names differ from their targets. injectLoginCallback sets
 * biometryDialogComposer, and injectNavigator sets priveVik.
 */
public final class SimpleLoginFieldInjector {
    public static void injectLoginCallback(SimpleLoginFragment instance, BiometryDialogComposer loginCallback) {
        instance.biometryDialogComposer = loginCallback;
    }

    public static void injectAnalyticsTracker(SimpleLoginFragment instance, ScreenTracker analyticsTracker) {
        instance.manualTracker = analyticsTracker;
    }

    public static void injectNavigator(SimpleLoginFragment instance, PriveVik navigator) {
        instance.priveVik = navigator;
    }
}
