/*
 * Hilt injection base for a data-binding fragment whose one injection target is
 * EventDetailMarketsFragment. An attach builds and caches a FragmentComponentManager context
 * wrapper, then injects through EventDetailMarketsInjector using the lazily created component
 * manager. The same wrapper is returned by getContext, and the inflater is cloned with a wrapped
 * context. ViewModels from the default provider go through Hilt's fragment factory. The injected
 * flag limits injection to one attempt across both onAttach overloads.
 */
package cz.garrimex.sazkabet.velderio.events.detail;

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

import kotlin.reflect.KClass;

abstract class BaseEventDetailMarketsFragment<DB extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<DB, VM> implements GeneratedComponentManager {

    /**
     * Cached wrapper around the host context; it is created only while null, so the first attach
     * decides it.
     */
    private ContextWrapper baseContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Stores isFragmentGetContextFixDisabled for the context being wrapped; getContext reads it
     * when super.getContext() is null.
     */
    private boolean contextInitialized;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * i2 is the layout id and kClass the ViewModel class, both passed straight to BindingFragment.
     */
    BaseEventDetailMarketsFragment(int i2, KClass<VM> kClass) {
        super(i2, kClass);
    }

    private void initContext() {
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // The volatile field lets callers that find a manager skip the lock; the repeated null
        // check under the lock keeps creation to a single instance.
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Factory hook used only by getComponentManager; a subclass can return a different manager
     * here.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (this.injected) {
            return;
        }
        // The flag is set before the injector call, so an injection that throws is not retried on
        // the next attach.
        this.injected = true;
        ((EventDetailMarketsInjector) generatedComponent()).injectEventDetailMarketsFragment((EventDetailMarketsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only while no host context exists and the stored flag is false; otherwise
        // initContext runs, which does nothing once a wrapper is cached.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initContext();
        return this.baseContext;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt's DefaultViewModelFactories, which returns the
        // factory the fragment actually uses.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wrapping comes before injectFragment because both steps depend on the same attached host
        // context.
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation uses the context from FragmentComponentManager.createContextWrapper instead of the inflater's original one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // The condition is true only if no wrapper is cached or FragmentComponentManager.findActivity of the cached one is this
        // activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Once the check passes, initContext only wraps on the first attach; later attaches reuse
        // the same wrapper.
        initContext();
        injectFragment();
    }
}
