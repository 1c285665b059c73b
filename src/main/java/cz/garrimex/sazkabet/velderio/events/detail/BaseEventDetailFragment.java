/*
 * Base for a data-binding fragment that Hilt injects. Either onAttach overload wraps the host
 * context through FragmentComponentManager, then calls injectFragment. injectFragment casts the
 * component from a lazily built FragmentComponentManager to EventDetailInjector and passes in this
 * fragment cast to EventDetailFragment. getContext and the layout inflater hand out the wrapped
 * context, and the default ViewModel factory comes from Hilt. The wrapper must exist before
 * injection, which is why every attach path calls initContext first.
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

public abstract class BaseEventDetailFragment<DB extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<DB, VM> implements GeneratedComponentManager {
    /**
     * Built once by initContext and then reused; nothing here resets it, so a later attach keeps
     * the first wrapper.
     */
    private ContextWrapper baseContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Holds the result of isFragmentGetContextFixDisabled, read when the wrapper is built, not
     * whether the context was set up.
     */
    private boolean contextInitialized;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it; the layout id and
     * ViewModel class go to BindingFragment unchanged.
     */
    BaseEventDetailFragment(int contentLayoutId, KClass<VM> viewModelClass) {
        super(contentLayoutId, viewModelClass);
    }

    private void initContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once a manager exists, and the
        // second check inside the lock stops two racing threads from each creating one.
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
     * Called at most once, from getComponentManager; an override decides which manager supplies
     * generatedComponent.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            // Set before the injector call, so a failed injection is not attempted again. The
            // casts fail if generatedComponent() or UnsafeCasts.unsafeCast return other types.
            injected = true;
            ((EventDetailInjector) generatedComponent()).injectEventDetailFragment((EventDetailFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: before the first attach, super.getContext() is null and the flag is still
        // false, so this returns null instead of wrapping a null context. After a detach, it
        // returns the cached wrapper only if the flag was true.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return baseContext;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injection, so the component sees a wrapped context.
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning means views inflated by this fragment receive the wrapped context rather than
        // the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = baseContext;
        // Holds when nothing is cached yet or FragmentComponentManager.findActivity of the cached wrapper equals this activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // If the other onAttach overload has already injected, the injected flag makes this call
        // do nothing.
        injectFragment();
    }
}
