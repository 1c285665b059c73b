/*
 * Wires Hilt injection into a data-bound dialog fragment. A FragmentComponentManager is created
 * lazily under double-checked locking, and its component is cast to RestrictionsDialogInjector to
 * fill this fragment's fields. On attach the fragment wraps its host context once and injects
 * once. After that, getContext and the layout inflater hand out wrapped contexts, and view models
 * come from Hilt's fragment factory built over the superclass factory.
 */
package cz.garrimex.sazkabet.user.restrictions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import ui.base2.BindingDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

public abstract class RestrictionsBaseFragment<DB extends ViewDataBinding, VM extends ViewModel> extends BindingDialogFragment<DB, VM> implements GeneratedComponentManager {
    private final Object componentLock                          = new Object();

    /**
     * volatile, so threads that skip the lock in getComponentManager see a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private ContextWrapper                             contextWrapper;
    private boolean                                    contextAvailable;
    private boolean                                    injected = false;

    RestrictionsBaseFragment(int layoutRes, KClass<VM> viewModelType) {
        super(layoutRes, viewModelType);
    }

    private void initializeContext() {
        if (this.contextWrapper == null) {
            // Runs once per instance because contextWrapper is never cleared, so later attaches
            // keep this first wrapper.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before the call, so the two onAttach overloads inject only once. An injection
            // that throws is not retried.
            injected = true;
            ((RestrictionsDialogInjector)generatedComponent()).injectRestrictionsDialog((RestrictionsDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach, super.getContext() is null and contextAvailable is false, so
        // null comes back. After attach, the cached wrapper is returned instead.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        } else {
            this.initializeContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Only views inflated through this clone see the wrapped context. The superclass inflater
        // stays unchanged.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to another activity fails here, since the cached wrapper would still point
        // at the first one. A first attach has no wrapper yet and passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeContext();
        injectIfNeeded();
    }
}
