/*
 * Gives a data-bound fragment Hilt field injection. The component from a lazily built
 * FragmentComponentManager is cast to WidgetFragmentInjector and applied to this instance, cast to
 * WidgetFragment. Both attach callbacks trigger injection, after the superclass attach and the
 * one-time wrapping of the host context. getContext hands out that wrapper, and the default view
 * model factory is Hilt's fragment factory over the superclass one.
 */
package cz.garrimex.sazkabet.user.widget;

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

public abstract class WidgetBaseFragment<DB extends ViewDataBinding, VM extends ViewModel>
        extends BindingFragment<DB, VM>
        implements GeneratedComponentManager {
    /**
     * volatile lets the unlocked first check in getComponentManager see a complete manager.
     */
    private volatile FragmentComponentManager              componentManager;
    private final Object              componentLock = new Object();
    private       ContextWrapper      contextWrapper;
    private       boolean             contextAvailable;
    private       boolean             injected      = false;

    WidgetBaseFragment(int layoutRes, KClass<VM> vmKClass) {
        super(layoutRes, vmKClass);
    }

    private void initializeContext() {
        // Runs once, and later attaches keep the first wrapper, which onAttach(Activity) compares
        // against the new activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the Hilt flag once. When true, getContext returns the wrapper even after
            // super.getContext() turns null.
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
        // Flagged before injecting, so both onAttach overloads together inject a single time. An
        // injection that throws is not repeated.
        if (!injected) {
            injected = true;
            ((WidgetFragmentInjector) generatedComponent()).injectWidgetFragment((WidgetFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // For example, an unattached fragment with contextAvailable false gets null here, not a
        // wrapper.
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
        // The clone leaves the host inflater alone. Views inflated here get the FragmentComponentManager.createContextWrapper context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with the message below if the fragment comes back attached to a different activity
        // than its cached wrapper. With no wrapper yet, the check passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeContext();
        injectIfNeeded();
    }
}
