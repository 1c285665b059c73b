/*
 * Base for the home data-binding fragment that lazily creates a component manager, wraps the
 * fragment context and injects fields once on attach. Both onAttach overloads make sure the
 * context wrapper exists and then run injectMembers, whose flag turns the second call into a
 * no-op. The same wrapper is what getContext returns and what the cloned layout inflater uses, so
 * callers and inflated views see the component-aware context.
 */
package cz.garrimex.sazkabet.home;

import ui.base2.BindingFragment;

import managers.ComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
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

public abstract class BaseHomeFragment<DB extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<DB, VM> implements GeneratedComponentManager {
    private final Object componentLock;
    /**
     * Written once under componentLock; volatile lets the unlocked first check in
     * getComponentManager read a fully constructed value.
     */
    private volatile ComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private boolean hasFragmentContext;
    private boolean injected;

    BaseHomeFragment(int layoutId, KClass<VM> viewModelClass) {
        super(layoutId, viewModelClass);
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is evaluated from the host context at the moment the wrapper is made and is
            // not updated afterwards.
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
            // Set before injecting, so a second onAttach skips it; the cast of this to
            // HomeFragment throws ClassCastException for any other subclass.
            this.injected = true;
            ((HomeFragmentInjector) generatedComponent()).injectFragment((HomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().fragmentComponent();
    }

    @Override
    public Context getContext() {
        // Returns null when not attached, unless hasFragmentContext was true when the wrapper was
        // created, in which case the existing wrapper keeps being returned.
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
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the inflater's settings while giving inflated views a wrapper context from
        // ComponentManager.
        return baseLayoutInflater.cloneInContext(ComponentManager.createInflaterContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        Preconditions.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectMembers();
    }
}
