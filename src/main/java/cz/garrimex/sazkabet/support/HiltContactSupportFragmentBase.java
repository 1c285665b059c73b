/*
 * Base for a data-binding fragment that injects itself. Attaching wraps the host context once, and
 * a lazily built ComponentManager yields the generated component. That component, cast to
 * ContactSupportEntryPoint, is given this fragment, cast to ContactSupportFragment, exactly once.
 * getContext, the layout inflater and the default ViewModel factory all come from that same
 * wrapper and manager.
 */
package cz.garrimex.sazkabet.support;

import dagger.hilt.android.flags.FragmentGetContextFix;
import managers.ComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltContactSupportFragmentBase<DB extends ViewDataBinding, VM extends ViewModel> extends ui.base2.BindingFragment<DB, VM> implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  /**
   * Copied from the flag check at wrapper creation; when true, getContext returns the wrapper even
   * after the host context becomes null.
   */
  private boolean fallbackContextEnabled;

  /**
   * Volatile together with the lock gives double-checked creation: at most one manager is built
   * and other threads see it fully constructed.
   */
  private volatile ComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before the injection call and never flipped back, so injection runs at most once even
   * if that call throws.
   */
  private boolean injected = false;

  HiltContactSupportFragmentBase(int contentLayoutId, kotlin.reflect.KClass<VM> viewModelClass) {
    super(contentLayoutId, viewModelClass);
  }

  private void initContextIfNeeded() {
    // The first call, from either attach overload or getContext, builds the wrapper around the raw
    // host context; later calls keep it.
    if (contextWrapper == null) {
      contextWrapper = ComponentManager.createContextWrapper(super.getContext(), /*fragment=*/this);
      fallbackContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final ComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ComponentManager. This can be overridden to create custom ComponentManager.
   */
  protected ComponentManager createComponentManager() {
    return new ComponentManager(/*fragment=*/this);
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((ContactSupportEntryPoint) generatedComponent()).injectContactSupportFragment(UnsafeCasts.<ContactSupportFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the wrapper exists the flag is still false, so without a host context this returns
    // null.
    if (super.getContext() == null && !fallbackContextEnabled) {
      return null;
    }
    initContextIfNeeded();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextIfNeeded();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, /*fragment=*/this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, when no wrapper exists; afterwards the activity behind the
    // wrapper must be the one now attaching.
    Preconditions.checkState(wrapper == null || ComponentManager.getActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextIfNeeded();
    injectOnce();
  }
}
