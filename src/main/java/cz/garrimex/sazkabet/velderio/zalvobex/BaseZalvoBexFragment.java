/*
 * Base for a data-binding fragment that Hilt injects as ZalvoBexFragment through
 * SportOrderFragmentInjector. On attach it wraps the host context, caches the wrapper, and then
 * injects once using the component from a lazily created FragmentComponentManager. getContext
 * returns that wrapper, the inflater is cloned with a wrapped context, and the default ViewModel
 * factory is built by Hilt. Calls must follow the lifecycle: initContext runs before
 * injectFragment, and generatedComponent builds the manager on first use.
 */
package cz.garrimex.sazkabet.velderio.zalvobex;

import ui.base2.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

public abstract class BaseZalvoBexFragment<DB extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<DB, VM> implements GeneratedComponentManager {
    /**
     * Set on the first initContext call that finds it null and never cleared here, so every later
     * attach reuses it.
     */
    private ContextWrapper baseContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Result of isFragmentGetContextFixDisabled; when true, getContext keeps returning the wrapper
     * after the host context goes away.
     */
    private boolean contextInitialized;
    private final Object componentLock = new Object();
    private boolean injected = false;

    BaseZalvoBexFragment(int contentLayoutId, KClass<VM> viewModelClass) {
        super(contentLayoutId, viewModelClass);
    }

    private void initContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // The field is volatile and checked twice, so threads that race on the first call still
        // share one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Only getComponentManager calls this, once; overriding it swaps the source of
     * generatedComponent.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            // Marked before the call, so an exception thrown by the injector does not lead to a
            // second injection attempt.
            injected = true;
            ((SportOrderFragmentInjector) generatedComponent()).injectZalvoBexFragment((ZalvoBexFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: with no host context and the flag false, this returns null; with a host
        // context, it wraps once and returns that same wrapper on every call.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's DefaultViewModelFactories receives the superclass factory and builds the factory
        // that is returned.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // initContext must run first so the wrapper exists when injection takes place.
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes views inflate with the context from FragmentComponentManager.createContextWrapper rather than the plain
        // inflater's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = baseContext;
        // Passes only if no wrapper is cached yet or FragmentComponentManager.findActivity of the cached one is this activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // A second injection is skipped because the injected flag is already set.
        injectFragment();
    }
}
