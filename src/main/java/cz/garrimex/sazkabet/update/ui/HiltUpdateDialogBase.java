/*
 * Base for a data-binding dialog fragment that injects itself. Attaching wraps the host context
 * once, and a lazily built ComponentManager yields the generated component. That component, cast
 * to UpdateDialogEntryPoint, receives this object, cast to UpdateDialogFragment, exactly once.
 * getContext, the inflater for the dialog's views and the default ViewModel factory all rely on
 * that same wrapper and manager.
 */
package cz.garrimex.sazkabet.update.ui;

import managers.ComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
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

public abstract class HiltUpdateDialogBase<DB extends ViewDataBinding, VM extends ViewModel> extends ui.base2.BindingDialogFragment<DB, VM> implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  /**
   * Read when the wrapper is built; when true, getContext still returns the wrapper after the host
   * context is gone.
   */
  private boolean fallbackContextEnabled;

  /**
   * Volatile so the double-checked creation in getComponentManager builds one manager and
   * publishes it fully constructed to other threads.
   */
  private volatile ComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set ahead of the injection call and never reset, so a second attach or a thrown injection does
   * not inject again.
   */
  private boolean injected = false;

  HiltUpdateDialogBase(int contentLayoutId, kotlin.reflect.KClass<VM> viewModelClass) {
    super(contentLayoutId, viewModelClass);
  }

  private void initContextIfNeeded() {
    // Called from both attach overloads and getContext; the first call fixes the wrapper around
    // the unwrapped host context and later calls change nothing.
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
      ((UpdateDialogEntryPoint) generatedComponent()).injectUpdateDialogFragment(UnsafeCasts.<UpdateDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // The flag is false until the wrapper exists, so a dialog with no host context yet returns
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
    // The first attach passes since the wrapper is still null; any later attach must come from the
    // activity the wrapper was built on.
    Preconditions.checkState(wrapper == null || ComponentManager.getActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextIfNeeded();
    injectOnce();
  }
}
