/*
 * Static setters that write dependencies into WidgetFragment fields. injectViewModelFactory sets
 * dispatchersProvider, injectWidgetPresenter sets linkBuilder, and injectWidgetNavigator sets
 * userConfiguration.
 */
package cz.garrimex.sazkabet.user.widget;

import app.settings.DispatcherSet;
import app.user3.UserConfiguration;

public final class WidgetFieldInjector {
    public static void injectViewModelFactory(WidgetFragment instance, DispatcherSet dispatchersProvider) {
        instance.dispatchersProvider = dispatchersProvider;
    }
    public static void injectWidgetPresenter(WidgetFragment instance, OpenPageTrackingBuilder linkBuilder) {
        instance.linkBuilder = linkBuilder;
    }
    public static void injectWidgetNavigator(WidgetFragment instance, UserConfiguration userConfiguration) {
        instance.userConfiguration = userConfiguration;
    }
}
