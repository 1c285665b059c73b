package managers;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * The entry point of Hilt's {@link ServiceComponentManager} under the name the application
 * component implements.
 */
public final class FactoryManager {

    /** Implemented by the application component: builds the service component. */
    public interface FactoryEntryPoint extends ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    }

    private FactoryManager() {
    }
}
