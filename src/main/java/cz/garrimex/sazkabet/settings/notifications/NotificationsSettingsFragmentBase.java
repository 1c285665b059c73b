/*
 * Wires Hilt into a Compose-based settings fragment: on attach it wraps the host context once,
 * then injects members into the concrete NotificationsSettingsFragment through the lazily created
 * generated component. The same wrapper backs getContext and the layout inflater. Before the first
 * attach getContext can return null, and later attaches must use the same activity.
 */
package cz.garrimex.sazkabet.settings.notifications;

import composeui.BaseComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import lifecycle.HiltViewModelFactories;
import managers.ComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class NotificationsSettingsFragmentBase extends BaseComposeFragment implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;

    private boolean hiltContext;

    private volatile ComponentManager componentManager;

    private final Object lock = new Object();

    private boolean injected = false;

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this);
            hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Before the first attach hiltContext is still false, so a null base context yields null.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !hiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking on a volatile field: createComponentManager runs at most once per
     * instance.
     */
    public final ComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // initContext and injectOnce are both idempotent, so running this overload and
        // onAttach(Activity) for the same attach does no double work.
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the context from createInflaterContext rather than the superclass
        // inflater's.
        return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
    }

    // Members are injected only on the first attach.
    protected void injectOnce() {
        // The component must implement NotificationsSettingsInjector and this object must be a
        // NotificationsSettingsFragment, or a cast throws ClassCastException.
        if (!injected) {
            // Set before injecting, so an injection that throws is not retried.
            injected = true;
            ((NotificationsSettingsInjector) generatedComponent()).injectFragment(
                    (NotificationsSettingsFragment) UnsafeCasts.castTo(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when re-attached to a different activity, since the wrapper from the first attach
        // is never rebuilt.
        Preconditions.checkState(
                contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContext();
        injectOnce();
    }
}
