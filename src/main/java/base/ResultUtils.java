/*
 * Gives a compose fragment Hilt support. It provides a lazily built component manager, a context
 * wrapped so that lookups reach the fragment's component, an inflater bound to such a wrapper, and
 * Hilt's view model factory. The context wrapper is built once and then reused. onAttach(Activity)
 * checks that a second attach comes from the same activity as the existing wrapper.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import composeui.BaseComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the compose screens that have no fields to inject (the exclusion's one-time-code
 * screen): it wraps the context and the inflater and hands out the ViewModel factory of the
 * fragment's component.
 */
public abstract class ResultUtils extends BaseComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Built by initContext and null until the first attach.
     */
    private ContextWrapper contextWrapper;

    private boolean disableGetContext;

    /**
     * volatile, so a manager built on one thread is seen fully built by the others.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private void initContext() {
        if (contextWrapper == null) {
            // Built only while the field is null, so later attaches keep the first wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null. In that case null is returned, as a plain
        // fragment would, unless disableGetContext is set.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models are created from the fragment's
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists. The
        // locked check stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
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
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper of itself, so views inflated here see the Hilt
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects attaching to a different activity than the one the wrapper was built for.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
    }
}
