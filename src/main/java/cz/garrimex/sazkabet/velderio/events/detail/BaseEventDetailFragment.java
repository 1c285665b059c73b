package cz.garrimex.sazkabet.velderio.events.detail;

import otp.BaseBindingFragment;

import Vi.g_2;

import Yi.b_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import kotlin.reflect.KClass;

/**
 * Field injection runs once per instance, on the first onAttach call of either overload.
 */
public abstract class BaseEventDetailFragment<DB extends ViewDataBinding, VM extends ViewModel> extends BaseBindingFragment<DB, VM> implements b_2 {
    private ContextWrapper baseContext;
    /**
     * Volatile is required for the double-checked locking in getComponentManager.
     */
    private volatile g_2 componentManager;
    private boolean contextInitialized;
    private final Object componentLock = new Object();
    /**
     * Guards injectFragment, since both onAttach overloads call it.
     */
    private boolean injected = false;

    BaseEventDetailFragment(int contentLayoutId, KClass<VM> viewModelClass) {
        super(contentLayoutId, viewModelClass);
    }

    private void initContext() {
        // The wrapper is created once from the first super context and reused afterwards.
        if (baseContext == null) {
            baseContext = g_2.b(super.getContext(), this);
            contextInitialized = Ri.a_2.a(super.getContext());
        }
    }

    public final g_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so createComponentManager runs at most once, even with
                // concurrent callers.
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

    protected void injectFragment() {
        if (!injected) {
            // Set before the injector call, so a failed injection is not attempted again. The
            // casts fail if e() or Yi.d_2.a return other types.
            injected = true;
            ((EventDetailInjector) e()).injectEventDetailFragment((EventDetailFragment) Yi.d_2.a(this));
        }
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override
    public Context getContext() {
        // Null only until a context first exists; afterwards the cached wrapper may be returned
        // even while detached.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return baseContext;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ui.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = baseContext;
        // Holds when nothing is cached yet or g_2.d of the cached wrapper equals this activity.
        Yi.c_2.d(wrapper == null || g_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }
}
