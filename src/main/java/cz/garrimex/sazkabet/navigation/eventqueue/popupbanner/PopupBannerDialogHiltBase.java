/*
 * Adds Hilt injection to a BackPressDialogFragment used for the popup banner. The first attach
 * wraps the host context in ensureContext. inject then takes the component from a lazily built
 * FragmentComponentManager and calls PopupBannerDialogInjector.injectDialog with this dialog.
 * After attach, getContext, the layout inflater and the default ViewModel factory all come from
 * the FragmentComponentManager, FragmentGetContextFix and DefaultViewModelFactories calls. The
 * wrapper, its flag and the injected flag are written once per instance and never cleared here.
 */
package cz.garrimex.sazkabet.navigation.eventqueue.popupbanner;

import ui.base2.BackPressDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

public abstract class PopupBannerDialogHiltBase<DB extends ViewDataBinding, VM extends ViewModel> extends BackPressDialogFragment<DB, VM> implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Built once by ensureContext and then kept, so getContext can still return it after the host
   * context is gone.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set together with the wrapper; until then it is false and getContext returns null when there
   * is no host context.
   */
  private boolean contextFromParent;

  /**
   * volatile, so the lock-free first check in getComponentManager sees a fully constructed
   * manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Private monitor guarding manager creation; outside code cannot synchronize on it.
   */
  private final Object componentLock = new Object();

  /**
   * Flipped before the injector call, so a throwing injection is not retried on a later attach.
   */
  private boolean injected = false;

  /**
   * Package-private, which limits subclasses to this package; arguments pass unchanged to
   * BackPressDialogFragment.
   */
  PopupBannerDialogHiltBase(int layoutId, KClass<VM> viewModelClass) {
    super(layoutId, viewModelClass);
  }

  /**
   * Uses super.getContext() to avoid recursing through the overridden getContext. Both fields are
   * computed only while contextWrapper is still null.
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
   * Invoked only under componentLock, and at most once per instance.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * Both onAttach overloads call this, but only the first call injects.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      // generatedComponent() must yield a PopupBannerDialogInjector, or this cast throws ClassCastException.
      PopupBannerDialogInjector injector = ((PopupBannerDialogInjector) generatedComponent());
      // The checked cast to PopupBannerDialog throws ClassCastException for any other runtime
      // type.
      injector.injectDialog((PopupBannerDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Final, so every caller reaches the component through the same single manager.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: before attach, super.getContext() is null and contextFromParent is still false, so
    // null comes back and ensureContext is not run.
    if (super.getContext() == null && !contextFromParent) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns whatever getFragmentFactory builds from this dialog and the superclass default
    // factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach first makes the new host context visible to ensureContext.
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this dialog get the context from FragmentComponentManager.createContextWrapper.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before ensureContext, so null means this is the first attach.
    ContextWrapper wrappedContext = contextWrapper;
    // Fails with the message below if an earlier wrapper exists and resolves to a different
    // activity than the one now attaching.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // If the other onAttach overload already ran, both calls return without doing anything.
    ensureContext();
    inject();
  }
}
