/*
 * Static setters that each write one dependency straight into a field of a given App, so code
 * outside App can fill its fields. Each method only assigns. None checks for null or for repeated
 * calls, so the last value passed wins.
 */
package app.di;

import analytics.AnalyticsTracker;
import app.config2.ComponentProvider;
import cz.garrimex.sazkabet.App;
import cz.garrimex.sazkabet.settings.theme.ThemeDataSource;
import coil.ImageLoader;
import dagger.Lazy;
import tracking.CompositeMigration;

public final class AppFieldInjector {
        /**
         * Stores the dagger Lazy itself, so the provider is not created until get is called on it.
         */
        public static void setAppComponentProvider(App instance,
                                                   Lazy<ComponentProvider> componentProvider) {
                instance.bindingComponentProvider = componentProvider;
        }

        public static void setAppSettings(App instance, ImageLoader imageLoader) {
                instance.imageLoader = imageLoader;
        }

        public static void setThemeStore(App instance, ThemeDataSource themeDataSource) {
                instance.themeDataSource = themeDataSource;
        }

        public static void setNavigator(App instance, AnalyticsTracker trackingExecutor) {
                instance.trackingExecutor = trackingExecutor;
        }

        public static void setRepository(App instance, CompositeMigration trackingMigration) {
                instance.trackingMigration = trackingMigration;
        }
}
