/*
 * Connects a Compose-based fragment to Hilt injection. On attach it wraps the host context, lazily
 * creates one FragmentComponentManager, and asks that component, cast to
 * ExclusionIntroFragmentInjector, to inject this instance as an ExclusionIntroFragment. getContext
 * and the layout inflater hand out the Hilt-aware wrapper instead of the raw context. View models
 * come from Hilt's default factory layered over the superclass factory. Injection runs at most
 * once per instance.
 */
package cz.garrimex.sazkabet.user.panicbutton.intro;

import composeui.BaseComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class ExclusionIntroFragmentBase extends BaseComposeFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  /**
   * Volatile so that a manager published under componentLock is seen fully built by threads that
   * skip the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Builds the wrapper only once, and reads the disable flag at the same moment, so later calls
   * reuse both.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach the superclass context is null, so this returns null unless the fix flag is
    // disabled; with the flag disabled it keeps returning the wrapper.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking: the second null check inside the lock stops two racing threads from
   * each creating a manager.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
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
    // The cloned inflater carries the Hilt wrapper, so views inflated for this fragment resolve
    // against it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Hilt injects the Fragment. */
  protected void injectFragment() {
    // The flag is set before injecting, so a second onAttach callback does not inject again.
    if (!injected) {
      injected = true;
      ((ExclusionIntroFragmentInjector) generatedComponent()).injectExclusionIntroFragment(
          UnsafeCasts.<ExclusionIntroFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // When a wrapper already exists, its activity must be this one, otherwise checkState throws
    // IllegalStateException; the Context overload performs no such check.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }
}
