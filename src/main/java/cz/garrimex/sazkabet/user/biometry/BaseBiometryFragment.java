/*
 * Adds Hilt dependency injection to a BindingFragment that is meant to be extended only by
 * BiometryFragment, since injectOnce casts this to that type. The first onAttach, of either
 * overload, wraps the host context once and then injects the fragment through the lazily created
 * component cast to BiometryFragmentInjector. contextWrapper and injectionStarted make later
 * attaches skip both steps. getContext and the layout inflater hand out contexts tied to this
 * fragment, and the default ViewModel factory goes through Hilt.
 */
package cz.garrimex.sazkabet.user.biometry;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ui.base2.BindingFragment;

import kotlin.reflect.KClass;

public abstract class BaseBiometryFragment<DB extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<DB, VM> implements GeneratedComponentManager {
  private final Object componentManagerLock = new Object();

  /**
   * Null until the first call to getGeneratedComponentManager; volatile so the unlocked null check
   * never sees a half-built manager.
   */
  private volatile FragmentComponentManager generatedComponentManager;

  /**
   * Built once from the first host context and reused on every later attach and getContext call.
   */
  private ContextWrapper contextWrapper;

  /**
   * Recorded together with contextWrapper; when true, getContext keeps returning the wrapper after
   * the host context becomes null.
   */
  private boolean isContextFromParent;

  private boolean injectionStarted = false;

  BaseBiometryFragment(int contentLayoutId, KClass<VM> viewModelClass) {
    super(contentLayoutId, viewModelClass);
  }

  /**
   * Does nothing once the wrapper exists, so the first attach fixes which context the fragment
   * wraps.
   */
  private void injectContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isContextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Created lazily, guarded by double-checked locking.
  public final FragmentComponentManager getGeneratedComponentManager() {
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  /**
   * Factory hook run at most once, inside the lock in getGeneratedComponentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects the fragment's dependencies only on the first attach.
  protected void injectOnce() {
    if (!injectionStarted) {
      injectionStarted = true;
      ((BiometryFragmentInjector) generatedComponent()).injectBiometryFragment((BiometryFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getGeneratedComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached this returns null, unless the flag captured in injectContext says to keep
    // serving the wrapper.
    if (super.getContext() == null && !isContextFromParent) {
      return null;
    }
    injectContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's DefaultViewModelFactories picks the factory, given the superclass factory as its
    // delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is wrapped so views inflated for this fragment look up dependencies through its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Runs before injectContext: FragmentComponentManager.findActivity of an existing wrapper must be this activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContext();
    injectOnce();
  }
}
