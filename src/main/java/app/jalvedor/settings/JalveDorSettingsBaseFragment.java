/*
 * Hilt base for the bet slip settings fragment. On attach it builds a component-aware
 * ContextWrapper once from the fragment's own context and injects the fragment through
 * JalveDorSettingsEntryPoint. getContext and the layout inflater both hand out that wrapper, so
 * views and lookups see the Hilt component. The component manager is created lazily, at most once,
 * with double-checked locking. Injection is guarded so that the two onAttach overloads inject only
 * once between them.
 */
package app.jalvedor.settings;

import composeui.BaseComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cz.garrimex.sazkabet.betting.jalvedor.ui.betslipsettings.JalveDorSettingsFragment;

/**
 * Hilt base for JalveDorSettingsFragment. It supplies a wrapped context and injects the fragment on
 * attach.
 */
public abstract class JalveDorSettingsBaseFragment extends BaseComposeFragment implements GeneratedComponentManager {
    // Context wrapper created from super.getContext().
    private ContextWrapper contextWrapper;

    // If set, getContext() returns the wrapper even while the fragment has no context.
    private boolean contextInjected;

    /**
     * Runs only while no wrapper exists, so the wrapper and the flag are fixed at the first
     * attach.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the get-context fix is disabled, the flag lets getContext keep returning the
            // wrapper after the fragment loses its context.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, with the flag unset, this returns null instead of building a wrapper
        // around a null context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Returns the {@link FragmentComponentManager} of this fragment, creating it once on first use.
     */
    public final FragmentComponentManager componentManager() {
        // double-checked locking on the volatile field
        if (componentManager == null) {
            // The lock covers only first creation; later calls read the volatile field without
            // locking.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /** Creates the {@link FragmentComponentManager}. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Injection follows initContext, so the wrapper exists by the time dependencies are
        // resolved.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt wrapper so views inflated by this fragment resolve
        // against its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private boolean injected = false;
    protected void inject() {
        // onAttach(Context) normally also calls the deprecated onAttach(Activity), so both
        // overloads reach inject; this flag keeps dependencies from being injected twice. The cast
        // below assumes this instance is a JalveDorSettingsFragment.
        if (injected) {
            return;
        }
        injected = true;
        ((JalveDorSettingsEntryPoint) generatedComponent()).injectSettings((JalveDorSettingsFragment) UnsafeCasts.unsafeCast(this));
    }

    // The existing context wrapper must belong to the activity being attached.
    @SuppressWarnings({"deprecation"})
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        inject();
    }
}
