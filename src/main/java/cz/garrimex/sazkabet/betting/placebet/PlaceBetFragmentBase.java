package cz.garrimex.sazkabet.betting.placebet;

import Vi.g_2;

import Yi.b_2;
import Yi.d_2;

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
 * pass through g_2 and the helper calls below.
 */
public abstract class PlaceBetFragmentBase<DB extends ViewDataBinding, VM extends ViewModel> extends BindingDialogFragment<DB, VM> implements b_2 {
    private ContextWrapper componentContext;

    /**
     * Volatile for the double-checked locking in getComponentManager. The lock ensures
     * createComponentManager runs at most once.
     */
    private volatile g_2 componentManager;

    private boolean hasSuperContext;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    PlaceBetFragmentBase(int layoutResourceId, KClass<VM> viewModelClass) {
        super(layoutResourceId, viewModelClass);
    }

    private void ensureComponentContext() {
        // Built once per instance and never reset, so reattaching reuses the first wrapper.
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            hasSuperContext = Ri.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null only before any context exists and hasSuperContext is false. After that, the cached
        // wrapper is returned even if super loses its context.
        if (super.getContext() == null && !hasSuperContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ui.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final g_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach must run first so super.getContext() is non-null when the wrapper is
        // created.
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, or when g_2.d of the cached wrapper equals this activity.
        Yi.c_2.d((this.componentContext == null || g_2.d(this.componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    /**
     * The flag is set before the call, so injection runs once across both onAttach overloads and
     * is not retried on failure. The casts require PlaceBetDialogFragment.
     */
    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((PlaceBetDialogFragmentComponent) e()).injectFragment((PlaceBetDialogFragment) d_2.a(this));
        }
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }
}
