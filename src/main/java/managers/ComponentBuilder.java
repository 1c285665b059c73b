package managers;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * The entry points of Hilt's activity-retained component manager (reached through Hilt's public
 * HiltWrapper_ interfaces) under the names the component classes implement.
 */
public final class ComponentBuilder {

    /** Implemented by the retained component: hands out its lifecycle. */
    public interface BuilderEntryPoint extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    }

    /** Implemented by the application component: builds the retained component. */
    public interface BuilderCallback extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    }

    private ComponentBuilder() {
    }
}
