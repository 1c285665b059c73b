/*
 * Ties a search binding fragment to Dagger Hilt's generated component. Attaching builds one
 * wrapped context and injects the fragment once through SearchFragmentInjector. The same wrapper
 * is then returned by getContext and backs the cloned layout inflater. The component manager is
 * built lazily with double-checked locking, and view models are created through
 * DefaultViewModelFactories, which wraps the superclass factory.
 */
package cz.garrimex.sazkabet.velderio.search.ui;

import ui.base2.BindingFragment;

import component.ComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import internal.UnsafeCasts;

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

public abstract class SearchFragmentBase<DB extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<DB, VM> implements GeneratedComponentManager
{
    /**
     * Volatile so that the first, unlocked read in componentManager sees a manager another thread
     * has published.
     */
    private volatile ComponentManager generatedComponent;
    private ContextWrapper contextWrapper;
    /**
     * Taken from the fix flag when the wrapper is first built. While true, getContext returns the
     * wrapper even when the superclass context is null.
     */
    private boolean contextCreated;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only same-package subclasses can call it; both arguments go unchanged to
     * BindingFragment.
     */
    SearchFragmentBase(int id, KClass<VM> viewModelClass) {
        super(id, viewModelClass);
    }

    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    /**
     * The second null check inside the lock stops two threads from each creating a manager, so
     * createComponentManager runs at most once per instance.
     */
    public final ComponentManager componentManager() {
        if (this.generatedComponent == null) {
            synchronized(this.componentManagerLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = this.createComponentManager();
                }
            }
        }

        return this.generatedComponent;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    protected void inject() {
        // Marking injected first makes the call from the second onAttach overload a no-op. The
        // casts fail unless the component implements SearchFragmentInjector and this object is a
        // SearchFragment.
        if (!this.injected) {
            this.injected = true;
            ((SearchFragmentInjector)this.generatedComponent()).inject((SearchFragment)UnsafeCasts.cast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before any context exists, and while the fix flag is off, this returns null instead of
        // building a wrapper around a null context.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        } else {
            this.initializeContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses the context that ComponentManager.createLayoutInflater returns for this
        // fragment, so views inflated here see that context.
        return inflater.cloneInContext(ComponentManager.createLayoutInflater(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check runs before initializeContext, so it only fails when an earlier wrapper
        // belongs to a different activity.
        ContextWrapper wrapper = this.contextWrapper;
        Preconditions.checkState(wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.inject();
    }
}
