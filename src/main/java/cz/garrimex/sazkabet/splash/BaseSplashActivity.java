/*
 * Gives a splash screen activity Hilt injection on top of the layout and view model binding from
 * BaseBindingActivity. The constructor registers a context-available listener, and androidx fires
 * it inside super.onCreate, so inject() runs before initViewModelLifecycle. Both steps use the
 * same component manager, which is built lazily under double-checked locking. The manager supplies
 * the injector and the SavedStateHandleHolder. That holder gets default creation extras in
 * onCreate and is cleared in onDestroy, and the view model factory is wrapped through
 * DefaultViewModelFactories.
 */
package cz.garrimex.sazkabet.splash;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import splash.SplashActivityInjector;
import ui.base.BaseBindingActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

public abstract class BaseSplashActivity<DB extends ViewDataBinding, VM extends ViewModel> extends BaseBindingActivity<DB, VM> implements GeneratedComponentManager {
    /**
     * volatile so that the unlocked first null check in getComponentManager sees a fully built
     * manager when another thread has created it.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder viewModelLifecycle;

    BaseSplashActivity(int layoutId, KClass<VM> viewModelClass) {
        super(layoutId, viewModelClass);
        // Registered in the constructor, so the listener is in place before onCreate dispatches
        // the context event that triggers inject().
        addInjectionListener();
    }

    private void addInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initViewModelLifecycle() {
        // Skipped when the application is not a GeneratedComponentManager; viewModelLifecycle then
        // stays null, which onDestroy checks for.
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager componentManager = getComponentManager();
            viewModelLifecycle = componentManager.getSavedStateHandleHolder();
            // Only an invalid holder gets the default creation extras; a valid one keeps what it
            // already has.
            if (viewModelLifecycle.isInvalid()) {
                viewModelLifecycle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    // Lazily creates the component manager using double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Runs at most once per activity, even when several threads arrive before the
                    // first has finished.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Injects the activity only once, on the first available context.
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a second call, including one made during
            // injection, does nothing.
            injected = true;
            // Throws ClassCastException if the generated component does not implement
            // SplashActivityInjector.
            SplashActivityInjector injector = ((SplashActivityInjector) generatedComponent());
            injector.injectSplashActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelLifecycle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelLifecycle != null) {
            viewModelLifecycle.clear();
        }
    }
}
