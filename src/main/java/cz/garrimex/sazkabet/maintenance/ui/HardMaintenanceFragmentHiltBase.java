package cz.garrimex.sazkabet.maintenance.ui;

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
 * Builds the context wrapper and component manager lazily and injects HardMaintenanceFragment once
 * per instance.
 */
public abstract class HardMaintenanceFragmentHiltBase<DB extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<DB, VM> implements Yi.b_2 {
  private final Object componentLock = new Object();

  /**
   * Volatile, so threads that skip the lock see a fully built manager.
   */
  private volatile Vi.g_2 componentManager;

  private ContextWrapper contextWrapper;

  private boolean contextFromParent;

  /**
   * Both onAttach overloads call inject(); this flag turns the second call into a no-op.
   */
  private boolean injected = false;

  HardMaintenanceFragmentHiltBase(int layoutId, KClass<VM> viewModelClass) {
    super(layoutId, viewModelClass);
  }

  private void ensureContext() {
    // The first wrapper is kept; later calls never rebuild it.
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
      // The object from e() must implement HardMaintenanceFragmentInjector, or the cast throws
      // ClassCastException.
      HardMaintenanceFragmentInjector injector = ((HardMaintenanceFragmentInjector) e());
      injector.injectFragment((HardMaintenanceFragment) Yi.d_2.a(this));
    }
  }

  @Override
  public final Object e() {
    return getComponentManager().e();
  }

  @Override
  public Context getContext() {
    // Only ensureContext sets contextFromParent, so before it runs a null superclass context
    // yields null.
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
    return inflater.cloneInContext(Vi.g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Read before ensureContext, so the first attach, with no wrapper yet, always passes.
    Yi.c_2.d(
        wrappedContext == null || Vi.g_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContext();
    inject();
  }
}
