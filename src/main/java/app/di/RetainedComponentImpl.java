/*
 * Implements Hilt's activity-retained component by hand. The Builder captures the shared AppGraph,
 * build creates a component holding that graph and its own RetainedLifecycleImpl, and requests for
 * activity components go back to the graph.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Lives as long as an activity across configuration changes; builds the activity components.
 */
public final class RetainedComponentImpl extends ComponentBase implements ActivityRetainedComponent {
    private final AppGraph graph;
    /**
     * Created with the component, so each retained component reports its own lifecycle object.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    private RetainedComponentImpl(AppGraph graph) {
        this.graph = graph;
    }

    public static final class Builder implements ActivityRetainedComponentBuilder {
        private final AppGraph graph;

        public Builder(AppGraph graph) {
            this.graph = graph;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            // The holder is not stored; the built component depends only on the graph.
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            return new RetainedComponentImpl(graph);
        }
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Delegates to the app graph, so the activity builder is not tied to this retained
        // component.
        return graph.activityComponentBuilder();
    }
}
