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
 * Injection happens once per instance, from whichever onAttach overload the framework calls first.
 */
abstract class BaseEventDetailMarketsFragment<DB extends ViewDataBinding, VM extends ViewModel> extends BaseBindingFragment<DB, VM> implements b_2 {

    private ContextWrapper baseContext;
    /**
     * Volatile so the unlocked null check sees a completely constructed value.
     */
    private volatile g_2 componentManager;
    private boolean contextInitialized;
    private final Object componentLock = new Object();
    /**
     * Not guarded by componentLock; it only stops repeated injection from the two onAttach paths.
     */
    private boolean injected = false;

    BaseEventDetailMarketsFragment(int i2, KClass<VM> kClass) {
        super(i2, kClass);
    }

    private void initContext() {
        // Only the first call wraps the context; later context changes do not replace the wrapper.
        if (this.baseContext == null) {
            this.baseContext = g_2.b(super.getContext(), this);
            this.contextInitialized = Ri.a_2.a(super.getContext());
        }
    }

    public final g_2 getComponentManager() {
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                // Second null check inside the lock prevents two threads each creating a component
                // manager.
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

    protected void injectFragment() {
        if (this.injected) {
            return;
        }
        // Marked before injecting, so an exception during injection leaves the fragment uninjected
        // for good. A mismatched type makes either cast throw.
        this.injected = true;
        ((EventDetailMarketsInjector) e()).injectEventDetailMarketsFragment((EventDetailMarketsFragment) Yi.d_2.a(this));
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override
    public Context getContext() {
        // Null is returned only when there is no super context and contextInitialized is still
        // false.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initContext();
        return this.baseContext;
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
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation uses the context from g_2.c instead of the inflater's original one.
        return onGetLayoutInflater.cloneInContext(g_2.c(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // The condition is true only if no wrapper is cached or g_2.d of the cached one is this
        // activity.
        Yi.c_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }
}
