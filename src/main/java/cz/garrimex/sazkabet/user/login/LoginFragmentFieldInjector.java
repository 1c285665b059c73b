/*
 * Static setters through which the injector writes dependencies straight into LoginFragment
 * fields, assigning each argument as given with no checks.
 */
package cz.garrimex.sazkabet.user.login;

import share.DefaultClientConfig;

import app.tracking3.ScreenTracker;

public final class LoginFragmentFieldInjector {
    public static void injectPresenter(LoginFragment instance, DefaultClientConfig dialSupportIntent) {
        instance.dialSupportIntent = dialSupportIntent;
    }

    public static void injectHelper(LoginFragment instance, ScreenTracker manualTracker) {
        instance.manualTracker = manualTracker;
    }
}
