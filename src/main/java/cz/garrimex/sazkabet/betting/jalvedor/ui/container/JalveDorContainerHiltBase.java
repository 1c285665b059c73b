/*
 * Adds Hilt injection to a data-binding container fragment. The first attach callback wraps the
 * host context and lazily creates a single component manager. It then casts the generated
 * component to JalveDorContainerInjector and injects the JalveDorContainerFragment, guarded so
 * this happens once. getContext and onGetLayoutInflater give out wrappers bound to this fragment,
 * and ViewModels are created through Hilt's fragment factory. contextWrapper and contextRetained
 * are shared by the attach callbacks and getContext, and only initContext sets them.
 */
package cz.garrimex.sazkabet.betting.jalvedor.ui.container;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

import ui.base2.BindingFragment;

/**
 * Base for JalveDorContainerFragment; generatedComponent() must return a JalveDorContainerInjector and UnsafeCasts.unsafeCast(this) a
 * JalveDorContainerFragment, or injection throws ClassCastException.
 */
public abstract class JalveDorContainerHiltBase<DB extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<DB, VM> implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  /**
   * The flag is taken once from the host context when the wrapper is made; when it is true,
   * getContext still returns the wrapper after the host context is gone.
   */
  private boolean contextRetained;

  /**
   * The field is volatile so that the double-checked creation in componentManager safely publishes
   * the manager across threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * The flag is set before injecting, so neither a second attach callback nor a failed first
   * inject leads to a repeat inject.
   */
  private boolean injected = false;

  JalveDorContainerHiltBase(int layoutId, KClass<VM> viewModelClass) {
    super(layoutId, viewModelClass);
  }

  // Wraps the host context once, on first use.
  private void initContext() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        // Checking again inside the lock guarantees a single manager when two threads pass the
        // outer null check together.
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects the fragment's dependencies only once.
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((JalveDorContainerInjector) generatedComponent()).inject((JalveDorContainerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Generated Component.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the retain flag false, a null host context yields null; for example, after detach the
    // caller gets null, not the old wrapper.
    if (super.getContext() == null && !contextRetained) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass factory, which it receives as its delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is made on each call, so layouts inflated here see this fragment's context
    // instead of the bare host.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is captured before initContext, so it comes only from an earlier attach; on the
    // first attach it is null and the check passes.
    ContextWrapper wrapper = contextWrapper;
    // The wrapped context must belong to the activity being attached to.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
