/*
 * Static setters that write an AutoTracker and a MyAccountLinksBuilder directly into a
 * MyAccountFragment's fields, exactly as passed, without null checks.
 */
package cz.garrimex.sazkabet.user.myaccount;

import app.tracking3.AutoTracker;

public final class MyAccountFragmentFieldInjector {
    public static void injectPresenter(MyAccountFragment instance, AutoTracker autoTracker) {
        instance.autoTracker = autoTracker;
    }

    public static void injectFactory(MyAccountFragment instance,
            MyAccountLinksBuilder myAccountLinksBuilder) {
        instance.myAccountLinksBuilder = myAccountLinksBuilder;
    }
}
