/*
 * Base fragment that gives a data-binding fragment a lazily built component, a wrapping context
 * and one-time field injection. Attaching drives the flow: either onAttach overload builds the
 * context wrapper once, then injectMembers asks the component for a GeoblocationFragmentInjector
 * and fills the fragment. getContext and onGetLayoutInflater hand out that wrapper instead of the
 * host context, and the view-model factory is wrapped too. The component manager lives in a
 * lock-guarded lazy field.
 */
package cz.garrimex.sazkabet.geoblocation.ui;

import dagger.hilt.android.flags.FragmentGetContextFix;
import ui.base2.BindingFragment;

import managers.ComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

public abstract class BaseGeoblocationFragment<DB extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<DB, VM> implements GeneratedComponentManager {
    /**
     * Monitor for the double-checked creation in getComponentManager; componentManager is volatile
     * so a thread that skips the lock still sees a fully built instance.
     */
    private final Object componentLock;
    private volatile ComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private boolean hasFragmentContext;
    private boolean injected;

    BaseGeoblocationFragment(int layoutId, KClass<VM> viewModelClass) {
        super(layoutId, viewModelClass);
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this);
            // Captured only together with the wrapper, so before the first attach it is false and
            // getContext returns null for an unattached fragment.
            this.hasFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final ComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    protected void injectMembers() {
        if (!this.injected) {
            // Set before calling the component so that both onAttach overloads, which each call
            // this method, inject only once.
            this.injected = true;
            ((GeoblocationFragmentInjector) generatedComponent()).injectFragment((GeoblocationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().fragmentComponent();
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null; the wrapper is still returned only when
        // hasFragmentContext was set at creation.
        if (super.getContext() == null && !this.hasFragmentContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(ComponentManager.createInflaterContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeated attach must come from the same activity as the existing wrapper, otherwise
        // the check fails with the message shown.
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectMembers();
    }
}
