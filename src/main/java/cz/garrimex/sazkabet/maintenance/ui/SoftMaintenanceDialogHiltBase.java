/*
 * Extends BindingDialogFragment with the attach-time Hilt setup. On the first attach,
 * ensureContext builds a context wrapper. Then inject fetches the component through
 * getComponentManager and passes this instance, cast to SoftMaintenanceFragment, to
 * SoftMaintenanceDialogInjector.injectDialog. After that, getContext returns the wrapper,
 * inflation uses a wrapped context, and ViewModels come from
 * DefaultViewModelFactories.getFragmentFactory. Each instance owns its own manager, wrapper and
 * flags; nothing here is shared between instances.
 */
package cz.garrimex.sazkabet.maintenance.ui;

import ui.base2.BindingDialogFragment;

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
 * Same pattern as the fragment base, but for SoftMaintenanceFragment: lazy wrapper and manager,
 * single injection.
 */
public abstract class SoftMaintenanceDialogHiltBase<DB extends ViewDataBinding, VM extends ViewModel> extends BindingDialogFragment<DB, VM>
    implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Created from the host context on the first ensureContext call and kept for this instance's
   * life, even after detach.
   */
  private ContextWrapper contextWrapper;

  /**
   * Computed alongside the wrapper; while false, getContext returns null whenever the host context
   * is null.
   */
  private boolean contextFromParent;

  /**
   * volatile, so threads that skip the lock still see a completely built manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Final and private, so only getComponentManager can hold this lock.
   */
  private final Object componentLock = new Object();

  /**
   * Once true, this instance is never injected again, because nothing in this class resets it.
   */
  private boolean injected = false;

  /**
   * Package-private: only subclasses in this package can call it, and both arguments go straight
   * to BindingDialogFragment.
   */
  SoftMaintenanceDialogHiltBase(int layoutId, KClass<VM> viewModelClass) {
    super(layoutId, viewModelClass);
  }

  /**
   * Goes through super.getContext() because the overridden getContext calls back into this method.
   * Later calls find the wrapper set and do nothing.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromParent = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Lazily creates the component manager with double-checked locking
  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called only from inside the lock, so a single manager is built per instance.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * Called by both onAttach overloads, but the flag lets only the first call through.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      // The cast needs generatedComponent() to return a SoftMaintenanceDialogInjector; any other type throws
      // ClassCastException.
      SoftMaintenanceDialogInjector injector = ((SoftMaintenanceDialogInjector) generatedComponent());
      // This checked cast succeeds only when the runtime object is a SoftMaintenanceFragment.
      injector.injectDialog((SoftMaintenanceFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Final, so inject and any other caller always get the component of the single lazily built
   * manager.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: before any attach, super.getContext() is null and contextFromParent is false, so
    // the result is null and no wrapper is built.
    if (super.getContext() == null && !contextFromParent) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is passed to getFragmentFactory together with this dialog,
    // and the result of that call is returned.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // The superclass attach runs first, so the host context is available when ensureContext reads
    // it.
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone makes views inflated here use the context from FragmentComponentManager.createContextWrapper rather than the inflater's
    // own.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reads the field before ensureContext can fill it, so null here means no earlier attach.
    ContextWrapper wrappedContext = contextWrapper;
    // Fails with the message below when a wrapper already exists and belongs to an activity other
    // than the one now attaching.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // After a successful check, both calls are no-ops if the other onAttach overload already ran
    // them.
    ensureContext();
    inject();
  }
}
