package cz.garrimex.sazkabet.betting.betdetails;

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
 * Base for BetDetailsFragment; e() must return a BetDetailsFragmentInjector and d_2.a(this) a
 * BetDetailsFragment, else injection throws ClassCastException.
 */
public abstract class BetDetailsHiltBase<DB extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<DB, VM> implements b_2 {
  private ContextWrapper contextWrapper;

  private boolean contextRetained;

  /**
   * Volatile so a thread that skips the lock sees a fully built manager.
   */
  private volatile g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  BetDetailsHiltBase(int layoutId, KClass<VM> viewModelClass) {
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
        // Checked again under the lock so racing threads create only one manager.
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
      // Set before the call, so an inject that throws is never retried.
      injected = true;
      ((BetDetailsFragmentInjector) e()).inject((BetDetailsFragment) d_2.a(this));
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
    // Once detached this gives null unless contextRetained was true when wrapped.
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
    // Read before initContext, so the check sees any earlier wrapper; null on first attach.
    ContextWrapper wrapper = contextWrapper;
    // The wrapped context must belong to the activity being attached to.
    c_2.d(wrapper == null || g_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
