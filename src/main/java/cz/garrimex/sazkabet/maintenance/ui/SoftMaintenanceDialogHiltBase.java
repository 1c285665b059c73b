package cz.garrimex.sazkabet.maintenance.ui;

import ui.base2.BindingDialogFragment;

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
 * Same pattern as the fragment base, but for SoftMaintenanceDialog: lazy wrapper and manager,
 * single injection.
 */
public abstract class SoftMaintenanceDialogHiltBase<DB extends ViewDataBinding, VM extends ViewModel> extends BindingDialogFragment<DB, VM>
    implements Yi.b_2 {
  private ContextWrapper contextWrapper;

  private boolean contextFromParent;

  /**
   * Volatile is required for the double-checked read in getComponentManager to be correct.
   */
  private volatile Vi.g_2 componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting, so a repeated onAttach never injects twice.
   */
  private boolean injected = false;

  SoftMaintenanceDialogHiltBase(int layoutId, KClass<VM> viewModelClass) {
    super(layoutId, viewModelClass);
  }

  private void ensureContext() {
    // Built on first use from the superclass context; kept for the instance's lifetime.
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
      // The cast needs e() to return a SoftMaintenanceDialogInjector; any other type throws
      // ClassCastException.
      SoftMaintenanceDialogInjector injector = ((SoftMaintenanceDialogInjector) e());
      injector.injectDialog((SoftMaintenanceDialog) Yi.d_2.a(this));
    }
  }

  @Override
  public final Object e() {
    return getComponentManager().e();
  }

  @Override
  public Context getContext() {
    // Returns null until attached unless contextFromParent was already set by ensureContext.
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
    // The clone makes views inflated here use the context from Vi.g_2.c rather than the inflater's
    // own.
    return inflater.cloneInContext(Vi.g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Passes on first attach; a later attach must satisfy the comparison with activity.
    Yi.c_2.d(
        wrappedContext == null || Vi.g_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContext();
    inject();
  }
}
