package cz.garrimex.sazkabet.betting.betdetails.container;

import Ri.a_2;

import Vi.g_2;

import Yi.b_2;
import Yi.c_2;
import Yi.d_2;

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
 * Base for BetDetailsContainerFragment; e() must return a BetDetailsContainerInjector and
 * d_2.a(this) a BetDetailsContainerFragment, or injection throws ClassCastException.
 */
public abstract class BetDetailsContainerHiltBase<DB extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<DB, VM> implements b_2 {
  private ContextWrapper contextWrapper;

  private boolean contextRetained;

  /**
   * Volatile, so threads reading outside the lock never see a half-built manager.
   */
  private volatile g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  BetDetailsContainerHiltBase(int layoutId, KClass<VM> viewModelClass) {
    super(layoutId, viewModelClass);
  }

  // Wraps the host context once, on first use.
  private void initContext() {
    if (this.contextWrapper == null) {
      this.contextWrapper = g_2.b(super.getContext(), this);
      this.contextRetained = a_2.a(super.getContext());
    }
  }

  public final g_2 componentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        // Second null check under the lock keeps creation to a single manager.
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  // Injects the fragment's dependencies only once.
  protected void injectIfNeeded() {
    if (!injected) {
      // Flag flips before inject runs, so a throwing inject is not repeated.
      injected = true;
      ((BetDetailsContainerInjector) e()).inject((BetDetailsContainerFragment) d_2.a(this));
    }
  }

  /**
   * Generated Component.
   */
  @Override
  public final Object e() {
    return componentManager().e();
  }

  @Override
  public Context getContext() {
    // Without a host context, null is returned unless contextRetained was set when wrapped.
    if (super.getContext() == null && !contextRetained) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Ui.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads may run; the guards make repeated calls harmless.
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initContext so an earlier attach's wrapper is compared; null passes.
    ContextWrapper wrapper = contextWrapper;
    // The wrapped context must belong to the activity being attached to.
    c_2.d(wrapper == null || g_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
