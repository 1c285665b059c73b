/*
 * Adds Hilt field injection to a data-bound fragment. getComponentManager builds one
 * FragmentComponentManager on first use with double-checked locking, and generatedComponent
 * exposes its component. injectIfNeeded casts that component to SimpleLoginFragmentInjector for
 * this instance. Both attach callbacks wrap the host context once and then inject once. getContext
 * returns that wrapper, and view models are created by Hilt's fragment factory with the superclass
 * factory as delegate.
 */
package cz.garrimex.sazkabet.user.simplelogin;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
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

public abstract class SimpleLoginBaseFragment<DB extends ViewDataBinding, VM extends ViewModel>
        extends BindingFragment<DB, VM>
        implements GeneratedComponentManager {
    /**
     * This field is read without the lock on the fast path, so volatile is needed for other
     * threads to see it fully constructed.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Taken from isFragmentGetContextFixDisabled on the first wrap. When true, getContext returns
     * the cached wrapper even once super.getContext() is null.
     */
    private boolean contextAvailable;
    private boolean injected = false;

    SimpleLoginBaseFragment(int layoutRes, KClass<VM> vmKClass) {
        super(layoutRes, vmKClass);
    }

    private void initializeContext() {
        // contextWrapper is never reset, so only the first attach builds it. The Activity overload
        // of onAttach relies on that.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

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

    protected void injectIfNeeded() {
        if (!injected) {
            // Marked before injecting, so a repeat attach callback is a no-op, and a failed
            // injection is not tried again.
            injected = true;
            ((SimpleLoginFragmentInjector) generatedComponent()).injectSimpleLoginFragment((SimpleLoginFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: with no attach yet, super.getContext() is null and contextAvailable is false,
        // so the method yields null instead of building a wrapper.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initializeContext();
        return contextWrapper;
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
        // The clone keeps the host inflater unchanged. Only views inflated here see the FragmentComponentManager.createContextWrapper
        // context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws with the message below when the cached wrapper belongs to a different activity
        // than this attach. A first attach has no wrapper and always passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeContext();
        injectIfNeeded();
    }
}
