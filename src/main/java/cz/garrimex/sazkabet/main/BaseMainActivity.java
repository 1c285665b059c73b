/*
 * Base activity that lazily builds an activity component manager, injects MainActivity fields once
 * the context becomes available, and manages the saved-state holder used for view models. A
 * listener registered in the constructor triggers the injection. The holder is fetched in onCreate
 * after super.onCreate and cleared in onDestroy. View models are created through a factory wrapped
 * by DefaultViewModelFactories.
 */
package cz.garrimex.sazkabet.main;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import ui.base.BaseBindingActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

public abstract class BaseMainActivity<DB extends ViewDataBinding, VM extends ViewModel> extends BaseBindingActivity<DB, VM> implements GeneratedComponentManager {
    /**
     * Read first without the lock; volatile ensures a thread that sees it non-null also sees the
     * fully built manager.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentLock;
    private boolean injected;
    /**
     * Stays null unless the application implements GeneratedComponentManager, which is why
     * onDestroy checks for null before clearing.
     */
    private SavedStateHandleHolder viewModelComponentManager;

    BaseMainActivity(int layoutId, KClass<VM> viewModelClass) {
        super(layoutId, viewModelClass);
        this.componentLock = new Object();
        this.injected = false;
        // Registered during construction so the listener is already in place when the activity
        // later reports its context as available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseMainActivity.this.injectMembers();
            }
        });
    }

    private void setupViewModelComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder featureModule = getActivityComponentManager().getSavedStateHandleHolder();
            this.viewModelComponentManager = featureModule;
            // An invalid holder is given the current default creation extras; a valid holder keeps
            // what it already has.
            if (featureModule.isInvalid()) {
                this.viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = createActivityComponentManager();
                }
            }
        }
        return this.activityComponentManager;
    }

    protected ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectMembers() {
        // The flag makes a repeated context-available callback a no-op; the cast throws
        // ClassCastException if this is not a MainActivity.
        if (!this.injected) {
            this.injected = true;
            ((MainActivityInjector) generatedComponent()).injectActivity((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder featureModule = this.viewModelComponentManager;
        if (featureModule != null) {
            featureModule.clear();
        }
    }
}
