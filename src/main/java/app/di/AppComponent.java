/*
 * Builder demands an AppModule before build, and the constructor turns it into a single AppGraph.
 * Each override forwards to that graph, so every builder and injection handed out shares one set
 * of long-lived objects.
 */
package app.di;

import java.util.Collections;
import java.util.Set;

import cz.garrimex.sazkabet.App;
import cz.garrimex.sazkabet.update.InstallReceiver;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import modules.AppModule;

/**
 * The application component that InjectedApplication builds: Hilt's entry points of the
 * application, handing on to the app's object graph ({@link AppGraph}).
 */
public final class AppComponent extends DialogComponent {
    private final AppGraph graph;

    private AppComponent(AppModule appModule) {
        this.graph = new AppGraph(appModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppModule appModule;

        public Builder appModule(AppModule appModule) {
            this.appModule = appModule;
            return this;
        }

        public AppComponent build() {
            // Building without appModule fails here with IllegalStateException rather than later
            // inside AppGraph.
            if (appModule == null) {
                throw new IllegalStateException("AppModule must be set");
            }
            return new AppComponent(appModule);
        }
    }

    @Override
    public void injectApp(App app) {
        graph.injectApp(app);
    }

    @Override
    public void injectInstallReceiver(InstallReceiver installReceiver) {
        graph.injectInstallReceiver(installReceiver);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder, and every one is bound to the same graph.
        return new RetainedComponentImpl.Builder(graph);
    }

    /** The stored player's id, for the screens that read it without injection (player.PlayerId). */
    public app.panic.PlayerIdProvider playerIdProvider() {
        // The graph's lazy property builds the provider on the first call and returns that same
        // instance on every later call.
        return graph.getPlayerIdProvider();
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return graph.serviceComponentBuilder();
    }
}
