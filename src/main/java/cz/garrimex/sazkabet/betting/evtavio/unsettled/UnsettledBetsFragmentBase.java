/*
 * Wires a data-binding fragment into Hilt's generated component. On attach it wraps the host
 * context in a component context, creates the FragmentComponentManager on first use, and injects
 * the fragment once through UnsettledBetsFragmentComponent. getContext and onGetLayoutInflater
 * hand out component-wrapped contexts, so inflated views and context lookups reach the component,
 * and the default ViewModel factory is wrapped by DefaultViewModelFactories. componentContext,
 * hasSuperContext and injected are set on the first attach and kept, so later attaches reuse them.
 * Each onAttach must run super first, because the wrapper is built from super.getContext().
 */
package cz.garrimex.sazkabet.betting.evtavio.unsettled;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

import ui.base2.BindingFragment;

/**
 * Base for UnsettledBetsFragment. The context, the inflater and the default ViewModel factory are
 * all routed through FragmentComponentManager and the helper calls below.
 */
public abstract class UnsettledBetsFragmentBase<DB extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<DB, VM> implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Guards only the creation of componentManager.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Set before the injection call, so a second onAttach, or both onAttach overloads in one
     * attach, inject only once.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Package-private, so only subclasses in this package can extend it; both arguments go
     * unchanged to BindingFragment.
     */
    UnsettledBetsFragmentBase(int layoutResourceId, KClass<VM> viewModelClass) {
        super(layoutResourceId, viewModelClass);
    }

    /**
     * Built once from the host context and never cleared here; a reattach reuses it, which the
     * activity check in onAttach(Activity) depends on.
     */
    private ContextWrapper componentContext;

    /**
     * When true, getContext keeps returning the cached wrapper even after super.getContext() has
     * become null.
     */
    private boolean hasSuperContext;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasSuperContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // hasSuperContext can only be true once the wrapper exists, so ensureComponentContext
        // below never builds a wrapper from a null context.
        if (super.getContext() == null && !hasSuperContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps, rather than replaces, the factory from the superclass, so it remains the fallback
        // inside the returned factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook; getComponentManager calls it at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so super.getContext() is non-null when the wrapper is first
        // built, and before injection, which needs the component.
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a component wrapper, so views inflated for this fragment see
        // the component context and not the bare one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes on the first attach, or when FragmentComponentManager.findActivity of the cached wrapper is this same
        // activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    /**
     * Runs the generated injection on the first call only; the unchecked cast assumes this
     * instance is an UnsettledBetsFragment.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((UnsettledBetsFragmentComponent) generatedComponent()).injectFragment((UnsettledBetsFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
