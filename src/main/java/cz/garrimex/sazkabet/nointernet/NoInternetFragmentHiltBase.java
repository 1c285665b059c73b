/*
 * Adds Hilt injection to a BindingFragment for the no-internet screen. On attach, it first wraps
 * the host context. It then fetches the component from a FragmentComponentManager built once under
 * a lock, casts it to NoInternetFragmentInjector and injects this fragment as a
 * NoInternetFragment. Later, getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory hand out Hilt-wrapped objects built from that wrapper or from
 * this fragment. Per-instance fields hold the wrapper, its flag and an injected flag, and none of
 * them is reset in this class.
 */
package cz.garrimex.sazkabet.nointernet;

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

public abstract class NoInternetFragmentHiltBase<DB extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<DB, VM> implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Used only by getComponentManager; keeping it private stops outside code from holding this
   * lock.
   */
  private final Object componentLock = new Object();

  /**
   * volatile, so a manager published under the lock is fully visible to readers outside it.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Filled once from the host context, then reused by getContext for the rest of this instance's
   * life.
   */
  private ContextWrapper contextWrapper;

  /**
   * Starts false, so getContext yields null whenever the host context is null before the first
   * ensureContext call.
   */
  private boolean contextFromParent;

  /**
   * Set to true before injection, so no later attach injects again, even after a failed attempt.
   */
  private boolean injected = false;

  /**
   * Package-private constructor: only classes in this package can extend this base.
   */
  NoInternetFragmentHiltBase(int layoutId, KClass<VM> viewModelClass) {
    super(layoutId, viewModelClass);
  }

  /**
   * Calls super.getContext(), since the overridden getContext calls this method and would loop.
   * Only the first call computes both fields.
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
   * Reached only inside the lock, once per instance.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * Shared by both onAttach overloads; the flag makes every call after the first a no-op.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      // The object from generatedComponent() must implement NoInternetFragmentInjector, or the cast throws
      // ClassCastException.
      NoInternetFragmentInjector injector = ((NoInternetFragmentInjector) generatedComponent());
      // The cast to NoInternetFragment succeeds only when the runtime object is that type.
      injector.injectFragment((NoInternetFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Final, so every caller, inject included, gets the component of the one manager per instance.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: before attach, super.getContext() is null and contextFromParent is false, so this
    // returns null and builds no wrapper.
    if (super.getContext() == null && !contextFromParent) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands this fragment and the superclass default factory to getFragmentFactory and returns its
    // result.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // Running super.onAttach first gives ensureContext the newly attached host context.
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation here uses the context from FragmentComponentManager.createContextWrapper via the clone.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureContext runs, so it is null only when no earlier attach happened.
    ContextWrapper wrappedContext = contextWrapper;
    // Passes on the first attach, or when the earlier wrapper resolves to this same activity. A
    // different activity fails with the message below.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // If the other onAttach overload ran already, these calls find the wrapper set and the flag
    // true, and do nothing.
    ensureContext();
    inject();
  }
}
