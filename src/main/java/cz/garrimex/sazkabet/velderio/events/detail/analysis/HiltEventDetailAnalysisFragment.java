/*
 * Base for a data-binding fragment that injects itself through a generated component. On attach it
 * wraps the host context once, then casts generatedComponent() to EventDetailAnalysisInjector and
 * has it inject this fragment a single time. getContext, the layout inflater and the default
 * ViewModel factory all go through that wrapper or Hilt's factories. The lazily built component
 * manager is shared by every later call.
 */
package cz.garrimex.sazkabet.velderio.events.detail.analysis;

import ui.base2.BindingFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import hiltmanagers.ComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

public abstract class HiltEventDetailAnalysisFragment<
    DB extends ViewDataBinding,
    VM extends ViewModel>
    extends BindingFragment<DB, VM> implements GeneratedComponentManager {
  /**
   * Built once from the host context and never cleared, so it outlives a detach.
   */
  private ContextWrapper injectedContext;
  private boolean contextAvailable;
  HiltEventDetailAnalysisFragment(int layout, KClass<VM> KClass) {
    super(layout, KClass);
  }
  private volatile ComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injectionDone = false;
  /**
   * Does work only while injectedContext is null, so repeat attaches reuse the first wrapper; it
   * reads super.getContext() so it does not recurse into the getContext override below.
   */
  private void injectIfNecessary() {
    if (injectedContext == null) {
      injectedContext = ComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
  public final ComponentManager getComponentManager() {
    // Double-checked locking on the volatile field: createComponentManager runs at most once, even
    // when threads race.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }
  protected void inject() {
    if (!injectionDone) {
      // The flag is set before the call, so a repeat attach or a throwing injectFragment never
      // injects twice.
      injectionDone = true;
      ((EventDetailAnalysisInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }
  @Override
  public Context getContext() {
    // contextAvailable is only set alongside injectedContext, so when it is true the stored
    // wrapper is returned even after super.getContext() becomes null.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    injectIfNecessary();
    return injectedContext;
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
    inject();
  }
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(ComponentManager.createInflaterContextWrapper(inflater, this));
  }
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = injectedContext;
    // Checked before injectIfNecessary: on first attach injectedContext is null and the check
    // passes; if the wrapper's findActivity gives A and this call receives B, checkState throws
    // IllegalStateException.
    Preconditions.checkState(wrappedContext == null
        || ComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
    inject();
  }
}
