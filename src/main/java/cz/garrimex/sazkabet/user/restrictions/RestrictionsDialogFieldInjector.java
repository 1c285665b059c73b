/*
 * Static setters that write dependencies straight into RestrictionsDialogFragment fields.
 * injectViewModelFactory stores a DispatcherSet in dispatchersProvider, and
 * injectRestrictionsHelper sets userRestrictionsLinkBuilder.
 */
package cz.garrimex.sazkabet.user.restrictions;

import app.settings.DispatcherSet;

public final class RestrictionsDialogFieldInjector {
    public static void injectViewModelFactory(RestrictionsDialogFragment instance, DispatcherSet dispatchersProvider) {
        instance.dispatchersProvider = dispatchersProvider;
    }
    public static void injectRestrictionsHelper(RestrictionsDialogFragment instance, UserRestrictionsLinkBuilder restrictionsHelper) {
        instance.userRestrictionsLinkBuilder = restrictionsHelper;
    }
}
