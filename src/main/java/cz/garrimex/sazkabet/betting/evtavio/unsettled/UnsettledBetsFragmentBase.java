package cz.garrimex.sazkabet.betting.evtavio.unsettled;

import Vi.g_2;

import Yi.b_2;
import Yi.c_2;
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

import otp.BaseBindingFragment;

/**
 * Base for UnsettledBetsFragment. The context, the inflater and the default ViewModel factory are
 * all routed through g_2 and the helper calls below.
 */
public abstract class UnsettledBetsFragmentBase<DB extends ViewDataBinding, VM extends ViewModel> extends BaseBindingFragment<DB, VM> implements b_2 {
    /**
     * Volatile, so the double-checked read in getComponentManager sees a fully built instance. The
     * lock makes createComponentManager run at most once.
     */
    private volatile g_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    UnsettledBetsFragmentBase(int layoutResourceId, KClass<VM> viewModelClass) {
        super(layoutResourceId, viewModelClass);
    }

    private ContextWrapper componentContext;

    private boolean hasSuperContext;

    private void ensureComponentContext() {
        // Runs once per instance. componentContext is never cleared, so a later attach keeps the
        // first wrapper.
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            hasSuperContext = Ri.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while there is no super context and no earlier attach set
        // hasSuperContext. Otherwise the cached wrapper is returned, even after detach.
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
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is set before the wrapper is built.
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
        // The check passes on the first attach, or when g_2.d of the cached wrapper is this same
        // activity.
        c_2.d(componentContext == null || g_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    /**
     * Both onAttach overloads call this. The flag is set before injecting, so injection happens
     * once and is not retried if it throws. The casts require UnsettledBetsFragment.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((UnsettledBetsFragmentComponent) e()).injectFragment((UnsettledBetsFragment) d_2.a(this));
        }
    }
}
