/*
 * Injects the splash fragment from Hilt's fragment component, whose manager is created lazily
 * under a lock on first use. Both onAttach overloads create the context wrapper and then call
 * inject; the injected flag lets only the first of them inject. The default view-model factory
 * goes through Hilt's fragment factory, and the Activity overload also checks that a reattach
 * keeps the same activity.
 */
package splash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cz.garrimex.sazkabet.splash.SplashFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SplashFragment, a compose fragment: wraps getContext and the inflater and injects once
 * on attach through SplashScreenEntryPoint. The subclass must be SplashFragment.
 */
public abstract class BaseComposeFragment extends composeui.BaseComposeFragment implements GeneratedComponentManager {
    /**
     * volatile together with the lock in getComponentManager lets other threads see the manager
     * only once it is fully built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * This flag is set before the injection call, so later attaches skip injection.
     */
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    /**
     * When this is true, getContext keeps returning the wrapper after super.getContext() has
     * become null.
     */
    private boolean contextAvailable;

    private void ensureContextWrapper() {
        // The wrapper and the flag are computed once, from the first context seen, and are then
        // kept.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, and after detach unless the fix flag says otherwise, this returns null
        // like a plain fragment would.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is wrapped, so view models obtained through the default factory
        // can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // The check is repeated inside the lock so that two racing threads create only one
        // manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a component-bound context, so views inflated through it resolve the
        // fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SplashScreenEntryPoint) generatedComponent()).injectSplashFragment((SplashFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to a different activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
