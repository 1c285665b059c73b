/*
 * Base class for a data-binding fragment that wraps its context and injects the concrete
 * RegistrationFragment once it is attached. Both onAttach overloads call the superclass, then
 * initContext, then inject. inject pulls the lazily created component from getComponentManager and
 * casts it to RegistrationFragmentInjector. The overrides of getContext, onGetLayoutInflater and
 * the default view-model factory hand out the superclass versions wrapped around this fragment.
 */
package cz.garrimex.sazkabet.user.registration;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ui.base2.BindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

public abstract class RegistrationFragmentBase<DB extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<DB, VM> implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    /**
     * Read only by getContext. It keeps the value from the first run of initContext for the life
     * of the instance.
     */
    private boolean contextEnabled;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Ensures that only the first of any number of inject calls reaches the injector.
     */
    private boolean injected = false;

    RegistrationFragmentBase(int layoutId, KClass<VM> viewModelClass) {
        super(layoutId, viewModelClass);
    }

    private void initContext() {
        // Guarded by the null check, so a second attach, even to a new host, keeps the original
        // wrapper and flag.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Flipped before injecting, so repeated attaches or nested calls never inject twice.
            // The cast to RegistrationFragment throws ClassCastException for any other concrete
            // class.
            injected = true;
            ((RegistrationFragmentInjector) generatedComponent()).injectRegistrationFragment((RegistrationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // Override for Hilt
    public Context getContext() {
        // Returns null only while the superclass context is null and contextEnabled is false,
        // which covers every call before the first initContext.
        if (super.getContext() == null && !contextEnabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    // Override for Hilt
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // Override for Hilt
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // initContext precedes inject, so the wrapper is in place when the injector runs.
        initContext();
        inject();
    }

    // Override for Hilt
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater original = super.onGetLayoutInflater(bundle);
        // The wrapper here is built around the original inflater and is new on every call;
        // contextWrapper is left untouched.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    // Override for Hilt
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Example: attached to activity A, then to B. The saved wrapper resolves to A, the check
        // fails and IllegalStateException is thrown.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
