/*
 * A Hilt-style base for the push service. The component manager is created lazily, once, under a
 * lock. generatedComponent() hands out that manager's component, and inject() casts it to
 * PushesEntryPoint to fill the subclass's fields.
 */
package app.pushes;

import com.google.firebase.messaging.FirebaseMessagingService;

import cz.garrimex.sazkabet.pushes.GarrimexFcmService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import pushes.PushesEntryPoint;

/**
 * Base for GarrimexFcmService: owns the service component and injects the service's fields in
 * onCreate, before any message arrives. The subclass must be GarrimexFcmService.
 */
public abstract class BaseFcmService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    /**
     * volatile makes the double-checked read below see a fully built manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guard so that a second call to inject() does nothing.
     */
    private boolean injected = false;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so fields are set before Firebase starts the
        // service's work.
        inject();
        super.onCreate();
    }

    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock stops two racing threads from each building a
                // manager.
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((PushesEntryPoint) generatedComponent()).injectGarrimexFcmService((GarrimexFcmService) UnsafeCasts.unsafeCast(this));
        }
    }
}
