/*
 * Adds Hilt dependency injection to a data-binding fragment. On attach, the class wraps the host
 * context, lazily builds one FragmentComponentManager, casts the generated component to
 * BetDetailsFragmentInjector and injects the concrete fragment once. getContext and
 * onGetLayoutInflater return wrappers tied to this fragment instead of the raw host context, and
 * the default ViewModel factory is routed through Hilt. The attach callbacks and getContext share
 * contextWrapper and contextRetained, so initContext must run before either field is relied on.
 */
package cz.garrimex.sazkabet.betting.betdetails;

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
 * Base for BetDetailsFragment; generatedComponent() must return a BetDetailsFragmentInjector and UnsafeCasts.unsafeCast(this) a
 * BetDetailsFragment, else injection throws ClassCastException.
 */
public abstract class BetDetailsHiltBase<DB extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<DB, VM> implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  /**
   * This flag is read once from the host context when the wrapper is first made; when it is true,
   * getContext keeps returning the wrapper after the host context becomes null.
   */
  private boolean contextRetained;

  /**
   * The field is volatile so that the double-checked creation in componentManager publishes a
   * fully built manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * The flag is set before the inject call, so later attach callbacks skip injection even if that
   * call threw.
   */
  private boolean injected = false;

  BetDetailsHiltBase(int layoutId, KClass<VM> viewModelClass) {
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
        // The second null check under the lock stops two racing threads from each creating a
        // manager.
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
      ((BetDetailsFragmentInjector) generatedComponent()).inject((BetDetailsFragment) UnsafeCasts.unsafeCast(this));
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
    // When the host context is null and the retain flag is false, this returns null rather than a
    // stale wrapper; before any attach the flag is still false, so the result is null there too.
    if (super.getContext() == null && !contextRetained) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
    // Each call builds a fresh wrapper around the inflater, so views inflated for this fragment
    // get its component-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This captures the wrapper from any earlier attach before initContext can create one; on a
    // first attach it is null and the check passes.
    ContextWrapper wrapper = contextWrapper;
    // The wrapped context must belong to the activity being attached to.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
