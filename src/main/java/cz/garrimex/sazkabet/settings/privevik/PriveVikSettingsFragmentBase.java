/*
 * Connects a Compose-based settings fragment to Hilt: the first attach builds a wrapped context
 * and injects members into the concrete PriveVikSettingsFragment via the generated component,
 * which is created lazily on first request. That wrapper later serves getContext and the inflater
 * returned by onGetLayoutInflater. Callers get null from getContext before the first attach, and
 * re-attaching to another activity fails.
 */
package cz.garrimex.sazkabet.settings.privevik;

import composeui.BaseComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import lifecycle.HiltViewModelFactories;
import managers.ComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class PriveVikSettingsFragmentBase extends BaseComposeFragment implements GeneratedComponentManager {
    /**
     * Holds the wrapper from the first attach; nothing resets it, so later attaches reuse it.
     */
    private ContextWrapper contextWrapper;

    private boolean hiltContext;

    private volatile ComponentManager componentManager;

    private final Object lock = new Object();

    private boolean injected = false;

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this);
            hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // hiltContext stays false until initContext first runs, so before attach a null base
        // context returns null.
        if (super.getContext() == null && !hiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment and the superclass default factory are handed to
        // HiltViewModelFactories.createFactory, whose result replaces the default.
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Lock-free once the volatile field is set; the second null check under the lock keeps
     * creation to one manager.
     */
    public final ComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
    }

    // Members are injected only on the first attach.
    protected void injectOnce() {
        // The component must be a PriveVikSettingsInjector and the object a
        // PriveVikSettingsFragment, or a ClassCastException follows.
        if (!injected) {
            // Marked before injecting, so a failed injection is not retried later.
            injected = true;
            ((PriveVikSettingsInjector) generatedComponent()).injectFragment(
                    (PriveVikSettingsFragment) UnsafeCasts.castTo(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContext();
        injectOnce();
    }
}
