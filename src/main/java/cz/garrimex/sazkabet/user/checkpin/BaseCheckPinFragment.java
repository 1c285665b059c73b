package cz.garrimex.sazkabet.user.checkpin;

import Ri.a_2;

import Vi.g_2;

import Yi.b_2;
import Yi.c_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ui.base2.BindingFragment;

import kotlin.reflect.KClass;

/**
 * Wraps its context and injects dependencies on attach; both onAttach overloads run these steps.
 */
public abstract class BaseCheckPinFragment<DB extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<DB, VM> implements b_2 {
  private final Object componentManagerLock = new Object();

  /**
   * Volatile so double-checked reads never see a partly built manager.
   */
  private volatile g_2 generatedComponentManager;

  private ContextWrapper contextWrapper;

  /**
   * Lets getContext return the wrapper after the host context is gone.
   */
  private boolean isContextFromParent;

  private boolean injectionStarted = false;

  BaseCheckPinFragment(int contentLayoutId, KClass<VM> viewModelClass) {
    super(contentLayoutId, viewModelClass);
  }

  private void injectContext() {
    // Only the first call wraps; later attaches keep that wrapper.
    if (contextWrapper == null) {
      contextWrapper = g_2.b(super.getContext(), this);
      isContextFromParent = a_2.a(super.getContext());
    }
  }

  // Created lazily, guarded by double-checked locking.
  public final g_2 getGeneratedComponentManager() {
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  // Injects the fragment's dependencies only on the first attach.
  protected void injectOnce() {
    if (!injectionStarted) {
      // Set first, so a repeat attach skips injection and a failed injection is not retried.
      injectionStarted = true;
      ((CheckPinFragmentInjector) e()).injectCheckPinFragment((CheckPinFragment) Yi.d_2.a(this));
    }
  }

  @Override
  public final Object e() {
    return getGeneratedComponentManager().e();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !isContextFromParent) {
      return null;
    }
    injectContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Ui.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * super runs first so super.getContext() is set when wrapping.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Runs before injectContext: g_2.d of an existing wrapper must be this activity.
    c_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContext();
    injectOnce();
  }
}
