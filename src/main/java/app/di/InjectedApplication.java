package app.di;

import android.app.Application;

import cz.garrimex.sazkabet.App;

import dagger.hilt.internal.GeneratedComponentManager;
import internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import modules.AppModule;

/**
 * Base application that holds the app component and injects the {@link App} members once.
 */
public abstract class InjectedApplication extends Application implements GeneratedComponentManager {

    /**
     * The supplier passes this application into AppModule, so the component it builds is tied to
     * this instance.
     */
    private final ApplicationComponentManager componentHolder =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return AppComponent.builder()
                                    .appModule(new AppModule(InjectedApplication.this))
                                    .build();
                        }
                    });
    private boolean injected = false;

    public final ApplicationComponentManager getComponentHolder() {
        return componentHolder;
    }

    protected void injectMembers() {
        // Guards against injecting twice if injectMembers runs again, for example from a subclass
        // override.
        if (!injected) {
            injected = true;
            ((AppInjector) generatedComponent()).injectApp(UnsafeCasts.<App>cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // injectMembers casts this result to AppInjector, so the built component must implement
        // it.
        return getComponentHolder().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Sentry performance hooks around the application creation.
        io.sentry.android.core.performance.AppStartMetrics.onApplicationCreate(this);
        // Runs before super.onCreate, so the App fields are set before any Application.onCreate
        // work. It also sits between the two AppStartMetrics calls.
        injectMembers();
        super.onCreate();
        io.sentry.android.core.performance.AppStartMetrics.onApplicationPostCreate(this);
    }
}
