package cz.garrimex.sazkabet.user.widget;

import Vi.g_2;
import Yi.b_2;
import Yi.c_2;
import Yi.d_2;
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

/**
 * Base of WidgetFragment. Injection happens once per instance, from onAttach.
 */
public abstract class WidgetBaseFragment<DB extends ViewDataBinding, VM extends ViewModel>
        extends BindingFragment<DB, VM>
        implements b_2 {
    /**
     * Volatile, because it is read outside componentLock.
     */
    private volatile g_2              componentManager;
    private final Object              componentLock = new Object();
    private       ContextWrapper      contextWrapper;
    private       boolean             contextAvailable;
    private       boolean             injected      = false;

    WidgetBaseFragment(int layoutRes, KClass<VM> vmKClass) {
        super(layoutRes, vmKClass);
    }

    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = g_2.b(super.getContext(), this);
            contextAvailable = Ri.a_2.a(super.getContext());
        }
    }

    public final g_2 getComponentManager() {
        if (componentManager == null) {
            // Re-checked inside the lock, so createComponentManager is called at most once.
            synchronized (componentLock) {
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

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting. An injection that throws is not retried on a later attach.
            injected = true;
            ((WidgetFragmentInjector) e()).injectWidgetFragment((WidgetFragment) d_2.a(this));
        }
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override
    public Context getContext() {
        // Null before attach. Afterwards the wrapper is returned while contextAvailable stays
        // true.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ui.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // The Activity overload may already have run inside super. The guards skip the repeat.
        super.onAttach(context);
        initializeContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone leaves the host inflater alone. Views inflated here get the g_2.c context.
        return localInflater.cloneInContext(g_2.c(localInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when reattached to a different activity than the one the existing wrapper came
        // from.
        c_2.d(
                contextWrapper == null || g_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeContext();
        injectIfNeeded();
    }
}
