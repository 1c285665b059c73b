/*
 * Adds Hilt injection to a BindingFragment. It wraps the host context, builds one
 * FragmentComponentManager per instance on first use, and injects the concrete
 * HardMaintenanceFragment once. Either onAttach overload builds the wrapper and then calls inject,
 * which casts the component to HardMaintenanceFragmentInjector and hands this fragment over.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory then return Hilt-wrapped
 * versions. Nothing in this class resets the wrapper, its flag or the injected flag.
 */
package cz.garrimex.sazkabet.maintenance.ui;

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

public abstract class HardMaintenanceFragmentHiltBase<DB extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<DB, VM> implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Private monitor used only by getComponentManager, so no outside code can lock on it.
   */
  private final Object componentLock = new Object();

  /**
   * volatile, so a manager written under the lock is seen fully built by threads that read it
   * without locking.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private ContextWrapper contextWrapper;

  /**
   * Stays false until ensureContext first runs, which is why getContext returns null before any
   * attach.
   */
  private boolean contextFromParent;

  /**
   * Set before the injector runs, so later onAttach calls skip injection even if the first attempt
   * threw.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend this base.
   */
  HardMaintenanceFragmentHiltBase(int layoutId, KClass<VM> viewModelClass) {
    super(layoutId, viewModelClass);
  }

  /**
   * Reads super.getContext() rather than this.getContext(), because the override calls
   * ensureContext and would recurse. Both fields are filled on the first call only.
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
   * Runs at most once per instance, inside the lock in getComponentManager.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The object from generatedComponent() must implement HardMaintenanceFragmentInjector, or the cast throws
      // ClassCastException.
      HardMaintenanceFragmentInjector injector = ((HardMaintenanceFragmentInjector) generatedComponent());
      injector.injectFragment((HardMaintenanceFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: before attach, super.getContext() is null and contextFromParent is still false, so
    // this returns null without building a wrapper.
    if (super.getContext() == null && !contextFromParent) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first, so ensureContext sees the new host context.
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone gives views inflated here a context wrapped by FragmentComponentManager rather
    // than the plain inflater context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Wrapper from any earlier attach, captured before ensureContext can create one.
    ContextWrapper wrappedContext = contextWrapper;
    // Passes on the first attach, when there is no wrapper yet, or when the old wrapper resolves
    // to this same activity. Any other activity fails with the message below.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // If both onAttach overloads run, the null check in ensureContext and the injected flag turn
    // the second pass into a no-op.
    ensureContext();
    inject();
  }
}
