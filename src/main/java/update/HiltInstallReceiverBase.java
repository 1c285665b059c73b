package update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cz.garrimex.sazkabet.update.InstallReceiver;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for InstallReceiver: injects its fields from the application component on the first
 * broadcast, before the subclass handles it. The subclass must be InstallReceiver.
 */
public abstract class HiltInstallReceiverBase extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    protected void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((UpdateEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectInstallReceiver((InstallReceiver) UnsafeCasts.unsafeCast(this));
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
