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

/**
 * Lazily builds the context wrapper and component manager, and injects NoInternetFragment once.
 */
public abstract class NoInternetFragmentHiltBase<DB extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<DB, VM> implements Yi.b_2 {
  private final Object componentLock = new Object();

  /**
   * Volatile, so threads skipping componentLock never see a partly built manager.
   */
  private volatile Vi.g_2 componentManager;

  private ContextWrapper contextWrapper;

  private boolean contextFromParent;

  /**
   * Makes inject() idempotent across both onAttach overloads.
   */
  private boolean injected = false;

  NoInternetFragmentHiltBase(int layoutId, KClass<VM> viewModelClass) {
    super(layoutId, viewModelClass);
  }

  private void ensureContext() {
    // Only the first call builds the wrapper and sets contextFromParent.
    if (contextWrapper == null) {
      contextWrapper = Vi.g_2.b(super.getContext(), this);
      contextFromParent = Ri.a_2.a(super.getContext());
    }
  }

  // Lazily creates the component manager with double-checked locking
  public final Vi.g_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected Vi.g_2 createComponentManager() {
    return new Vi.g_2(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The object from e() must implement NoInternetFragmentInjector, or the cast throws
      // ClassCastException.
      NoInternetFragmentInjector injector = ((NoInternetFragmentInjector) e());
      injector.injectFragment((NoInternetFragment) Yi.d_2.a(this));
    }
  }

  @Override
  public final Object e() {
    return getComponentManager().e();
  }

  @Override
  public Context getContext() {
    // Before ensureContext runs, a null superclass context makes this return null.
    if (super.getContext() == null && !contextFromParent) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Ui.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation here uses the context from Vi.g_2.c via the clone.
    return inflater.cloneInContext(Vi.g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Checked before ensureContext, so the first attach passes; a re-attach must match activity.
    Yi.c_2.d(
        wrappedContext == null || Vi.g_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContext();
    inject();
  }
}
