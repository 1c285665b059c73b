/*
 * Wires Hilt into a Compose-based dialog fragment: attaching builds a context wrapper once and
 * injects members into the concrete TicketNotificationsDialog through a generated component
 * created on first use. getContext and the cloned layout inflater both draw on that wrapper.
 * getContext may return null until the first attach, and the dialog may only re-attach to the
 * activity it first used.
 */
package cz.garrimex.sazkabet.settings.notifications.ticket;

import composeui.BaseComposeDialogFragment;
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

public abstract class TicketNotificationsDialogBase extends BaseComposeDialogFragment implements
        GeneratedComponentManager {
    private ContextWrapper contextWrapper;

    private boolean hiltContext;

    private volatile ComponentManager componentManager;

    private final Object lock = new Object();

    private boolean injected = false;

    private void initContext() {
        // Runs only while no wrapper exists, so hiltContext keeps the value read at the first
        // attach.
        if (contextWrapper == null) {
            contextWrapper =
                    ComponentManager.createContextWrapper(super.getContext(), this);
            hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final ComponentManager componentManager() {
        // The unlocked check serves readers once the volatile field is set; the locked recheck
        // stops two threads from both creating a manager.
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

    // Members are injected only on the first attach.
    protected void injectOnce() {
        // Requires the component to implement TicketNotificationsInjector and this object to be a
        // TicketNotificationsDialog; otherwise ClassCastException.
        if (!injected) {
            // Flipped before injection, so a throwing injectDialog is not repeated on re-attach.
            injected = true;
            ((TicketNotificationsInjector) generatedComponent()).injectDialog(
                    (TicketNotificationsDialog) UnsafeCasts.castTo(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A null base context yields null while hiltContext is false, as it is before the first
        // attach.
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach passes only if the activity behind the original wrapper is the one
        // passed now.
        Preconditions.checkState(
                contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContext();
        injectOnce();
    }
}
