package managers;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

/**
 * The entry points of Hilt's {@link ActivityRetainedComponentManager} under the names the
 * component classes implement.
 */
public final class ComponentBuilder {

    /** Implemented by the retained component: hands out its lifecycle. */
    public interface BuilderEntryPoint extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
    }

    /** Implemented by the application component: builds the retained component. */
    public interface BuilderCallback extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
    }

    private ComponentBuilder() {
    }
}
