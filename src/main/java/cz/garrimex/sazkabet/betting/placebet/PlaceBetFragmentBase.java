/*
 * Attaches a data-binding dialog fragment to Hilt's generated component. The first attach wraps
 * the host context, lazily creates the FragmentComponentManager and injects the instance once as a
 * PlaceBetDialogFragment. Afterwards getContext returns that wrapper, the layout inflater is
 * cloned into a component context, and the default ViewModel factory is wrapped by
 * DefaultViewModelFactories. The wrapper, hasSuperContext and injected are kept across reattaches.
 * Each onAttach calls super before building the wrapper, because the wrapper is made from
 * super.getContext().
 */
package cz.garrimex.sazkabet.betting.placebet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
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

import ui.base2.BindingDialogFragment;

/**
 * Base for PlaceBetDialogFragment. The context, the inflater and the default ViewModel factory all
 * pass through FragmentComponentManager and the helper calls below.
 */
public abstract class PlaceBetFragmentBase<DB extends ViewDataBinding, VM extends ViewModel> extends BindingDialogFragment<DB, VM> implements GeneratedComponentManager {
    /**
     * Built once from the host context and kept; onAttach(Activity) compares its activity with any
     * new one.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so that the double-checked locking in getComponentManager hands other threads a
     * fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Once true, getContext returns the cached wrapper even after the host context has gone.
     */
    private boolean hasSuperContext;

    private final Object componentManagerLock = new Object();

    /**
     * Flipped before the injection call, so repeated or paired onAttach calls inject once.
     */
    private boolean injected = false;

    /**
     * Package-private: only subclasses in this package can extend it; the arguments go to
     * BindingDialogFragment unchanged.
     */
    PlaceBetFragmentBase(int layoutResourceId, KClass<VM> viewModelClass) {
        super(layoutResourceId, viewModelClass);
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasSuperContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // hasSuperContext becomes true only where the wrapper is built, so the call below never
        // wraps a null context.
        if (super.getContext() == null && !hasSuperContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the fallback inside the Hilt-wrapped factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook, reached at most once per instance through getComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Order matters: super.onAttach supplies the context the wrapper is built from, and
        // injection then needs the component.
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone resolve their context through the component wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, or when FragmentComponentManager.findActivity of the cached wrapper equals this activity.
        dagger.hilt.internal.Preconditions.checkState((this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    /**
     * Injects on the first call only; the unchecked cast assumes this object is a
     * PlaceBetDialogFragment.
     */
    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((PlaceBetDialogFragmentComponent) generatedComponent()).injectFragment((PlaceBetDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
